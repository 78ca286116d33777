/*
 * Click listener for a work status card; it sends the holder's adapter position to the holder's
 * listener at the moment of the tap.
 */
package com.zalvidex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class WorkStatusItemClickHandler implements View.OnClickListener {

    final WorkStatusItemHolder itemHolder;

    WorkStatusItemClickHandler(WorkStatusItemHolder itemHolder) {
        this.itemHolder = itemHolder;
    }

    @Override
    public void onClick(View view) {
        int position = itemHolder.getAdapterPosition();
        // NO_POSITION appears while the adapter is mid-update, and such taps are dropped.
        if (position != RecyclerView.NO_POSITION) {
            itemHolder.listener.onItemClick(position);
        }
    }

}
