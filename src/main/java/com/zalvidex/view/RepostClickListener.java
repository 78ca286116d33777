/*
 * Reports a tap on the repost box as a REPOST_COMMENTS action, with the row's adapter position and
 * the binding's root view.
 */
package com.zalvidex.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalvidex.action.ShareOption;

class RepostClickListener implements View.OnClickListener {
    final ConversationViewHolder owner;

    RepostClickListener(ConversationViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.viewHolder != null) {
            final int position = owner.viewHolder.getAdapterPosition();
            // Taps on a row that has no current adapter position are ignored.
            if (position != RecyclerView.NO_POSITION) {
                owner.listener.onAction(ShareOption.REPOST_COMMENTS, position, owner.binding.getRoot());
            }
        }
    }
}
