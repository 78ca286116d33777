/*
 * Callback given the flat adapter position of a tapped title row, with header rows counted.
 */
package com.zalvidex.adapter;

public interface TitleClickListener {
    void onTitleClicked(int position);
}
