/*
 * Collapses the author FAB menu, then reports BLOCK with the bound item's position to the menu's
 * listener.
 */
package com.zalvidex.view;

import android.view.View;

import com.zalvidex.action.PostMenuAction;

class ConversationBlockListener implements View.OnClickListener {
    final AuthorFabMenu owner;
    ConversationBlockListener(AuthorFabMenu owner) {
        this.owner=owner;
    }

    @Override
    public void onClick(View v) {
        owner.menu.collapse();
        owner.listener.onMenuAction(PostMenuAction.BLOCK, owner.position);
    }
}
