/*
 * Forwards a tap on the row container as an ITEM action. It passes the row's current adapter
 * position and the binding's root view.
 */
package com.zalvidex.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalvidex.action.ShareOption;

class ItemClickListener implements View.OnClickListener {
    final ConversationViewHolder owner;

    ItemClickListener(ConversationViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.viewHolder != null) {
            final int position = owner.viewHolder.getAdapterPosition();
            // Taps on a row that has no current adapter position are dropped.
            if (position != RecyclerView.NO_POSITION) {
                owner.listener.onAction(ShareOption.ITEM, position, owner.binding.getRoot());
            }
        }
    }
}
