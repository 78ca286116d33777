/*
 * Forwards a tap on a holder's content to the listener's onItemClick with the current adapter
 * position, and skips the tap when the position is NO_POSITION.
 */
package com.zalvidex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ContentClickListener implements View.OnClickListener {
    final ConversationViewHolder3 holder;
    ContentClickListener(ConversationViewHolder3 holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {

            holder.listener.onItemClick(holder.getAdapterPosition());

        }
    }
}
