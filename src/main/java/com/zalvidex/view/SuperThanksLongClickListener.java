/*
 * Reports a long press on the thanks button as a SUPER_THANKS action with the row's position. The
 * local thanks state is left unchanged.
 */
package com.zalvidex.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalvidex.action.ShareOption;

class SuperThanksLongClickListener implements View.OnLongClickListener {
    final ConversationViewHolder owner;

    SuperThanksLongClickListener(ConversationViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        if (owner.viewHolder != null) {
            final int position = owner.viewHolder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                owner.listener.onAction(ShareOption.SUPER_THANKS, position, owner.binding.getRoot());
            }
        }

        // Returns true even when nothing was reported, so the gesture is always consumed and no
        // tap follows.
        return true;
    }
}
