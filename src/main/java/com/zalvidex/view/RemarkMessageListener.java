/*
 * Collapses the remark author menu, then reports MESSAGE with the bound position to the
 * controller's listener.
 */
package com.zalvidex.view;

import android.view.View;

import com.zalvidex.action.PostMenuAction;

class RemarkMessageListener implements View.OnClickListener {

    final RemarkMenuController owner;
    RemarkMessageListener(RemarkMenuController remarkMenuController) {
        this.owner=remarkMenuController;
    }

    @Override
    public void onClick(View v) {

        owner.remarkMenu.collapse();
        owner.listener.onMenuAction(PostMenuAction.MESSAGE, owner.position);
    }
}
