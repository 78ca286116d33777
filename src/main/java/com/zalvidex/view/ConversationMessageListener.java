/*
 * Collapses the author FAB menu, then reports MESSAGE with the bound item's position to the menu's
 * listener.
 */
package com.zalvidex.view;

import android.view.View;

import com.zalvidex.action.PostMenuAction;

class ConversationMessageListener implements View.OnClickListener {
    final AuthorFabMenu owner;
    ConversationMessageListener(AuthorFabMenu owner) {
        this.owner=owner;
    }

    @Override
    public void onClick(View v) {
        owner.menu.collapse();
        owner.listener.onMenuAction(PostMenuAction.MESSAGE, owner.position);

    }
}
