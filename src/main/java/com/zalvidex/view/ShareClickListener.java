/*
 * Reports a share-button tap as a SHARE action. Unlike the other row listeners, it passes the
 * holder's itemView rather than the binding root.
 */
package com.zalvidex.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalvidex.action.ShareOption;

class ShareClickListener implements View.OnClickListener {
    final ConversationViewHolder owner;

    ShareClickListener(ConversationViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.viewHolder != null) {
            final int position = owner.viewHolder.getAdapterPosition();
            // The tap is dropped when the row has no current adapter position.
            if (position != RecyclerView.NO_POSITION) {
                owner.listener.onAction(ShareOption.SHARE, position, owner.viewHolder.itemView);
            }
        }
    }
}
