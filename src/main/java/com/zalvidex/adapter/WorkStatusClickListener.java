/*
 * Receives taps on work status rows; the value comes from the row's adapter position, which counts
 * header rows.
 */
package com.zalvidex.adapter;

public interface WorkStatusClickListener {

    void onItemClick(int workStatusIndex);

}
