/*
 * Forwards a tap on a holder's avatar to the holder's listener with the adapter position read at
 * click time, and ignores taps while the holder has no position.
 */
package com.zalvidex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class AvatarClickListener implements View.OnClickListener {
    final ConversationViewHolder3 holder;
    AvatarClickListener(ConversationViewHolder3 holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Read when clicked rather than when bound, so inserts or removals since binding don't
        // give a stale index.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            holder.listener.onAvatarClick(position);
        }
    }
}
