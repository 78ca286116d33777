/*
 * Collapses the remark author menu, then reports BLOCK with the bound position to the controller's
 * listener.
 */
package com.zalvidex.view;

import android.view.View;

import com.zalvidex.action.PostMenuAction;

class RemarkBlockListener implements View.OnClickListener {
    final RemarkMenuController owner;
    RemarkBlockListener(RemarkMenuController remarkMenuController) {
        this.owner=remarkMenuController;
    }

    @Override
    public void onClick(View v) {

        owner.remarkMenu.collapse();
        owner.listener.onMenuAction(PostMenuAction.BLOCK, owner.position);
    }
}
