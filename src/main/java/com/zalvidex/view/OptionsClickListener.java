/*
 * Opens the more menu, anchored on the row's more button, when it is tapped and the row has an
 * adapter position. The menu is bound to the current conversation and position.
 */
package com.zalvidex.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

class OptionsClickListener implements View.OnClickListener {
    final ConversationViewHolder owner;
    final ViewGroup group;

    OptionsClickListener(ConversationViewHolder owner, ViewGroup parent) {
        this.owner = owner;
        this.group = parent;
    }

    @Override
    public void onClick(View v) {
        if (owner.viewHolder != null) {
            int position = owner.viewHolder.getAdapterPosition();

            if (position != RecyclerView.NO_POSITION) {
                MoreMenuController menu = new MoreMenuController(owner.activity, group.getRootView(), owner.callback, owner.binding.more);
                menu.bindConversation(owner.conversation, position);

                // The context must implement MoreMenuCallback to receive the menu. Otherwise the
                // cast throws, and the exception is only printed.
                try {
                    ((MoreMenuCallback) owner.context).bindMenu(menu);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
