/*
 * Receives taps on notification rows, by adapter position, and on the empty-state row.
 */
package com.zalvidex.adapter;

public interface ItemListener {

    void onItemClick(int position);

    void onEmptyClick();


}
