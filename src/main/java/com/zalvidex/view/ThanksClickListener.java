/*
 * Toggles thanks when the button is tapped, then reports a THANKS action with the row's position.
 */
package com.zalvidex.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalvidex.action.ShareOption;

class ThanksClickListener implements View.OnClickListener {
    final ConversationViewHolder owner;

    ThanksClickListener(ConversationViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.viewHolder != null) {
            final int position = owner.viewHolder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // The entity is updated before the listener is told, so the listener sees the new
                // thanked state and count.
                owner.toggleThanks();
                owner.listener.onAction(ShareOption.THANKS, position, owner.binding.getRoot());
            }
        }
    }
}
