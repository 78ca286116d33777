/*
 * Forwards a header tap to the holder's listener, which is read at click time rather than when
 * this listener was made.
 */
package com.zalvidex.adapter;

import android.view.View;

class HeaderClickListener implements View.OnClickListener {

    final HeaderViewHolder2 holder;


    HeaderClickListener(HeaderViewHolder2 viewHolder){
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        holder.listener.onHeaderClick();
    }
}
