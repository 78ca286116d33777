/*
 * Opens the author menu when the avatar is tapped. This happens only for an initiator that is
 * neither the user nor blocked, and only while the row has an adapter position. The menu is built
 * on the parent's root view, anchored on the avatar, and reports through the holder's callback.
 */
package com.zalvidex.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

class ModerationMenuClickListener implements View.OnClickListener {
    final ConversationViewHolder owner;
    final ViewGroup group;

    ModerationMenuClickListener(ConversationViewHolder owner, ViewGroup parent) {
        this.owner = owner;
        this.group = parent;
    }

    @Override
    public void onClick(View v) {
        // Reads conversation at click time, so the holder must have been bound first.
        if (!owner.conversation.getInitiator().isUser() && !owner.conversation.getInitiator().isBlocked()) {
            if (owner.viewHolder != null) {
                int position = owner.viewHolder.getAdapterPosition();

                if (position != RecyclerView.NO_POSITION) {
                    AuthorFabMenu menu = new AuthorFabMenu(owner.activity, group.getRootView(), owner.callback, owner.binding.author);
                    menu.bindConversation(owner.conversation, position);
                }
            }
        }
    }
}
