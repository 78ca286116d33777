/*
 * Closes the more menu, then reports DELETE when the bound author is the user and FLAG otherwise,
 * with the bound position. isUser is read at click time, so the latest bind decides.
 */
package com.zalvidex.view;

import android.view.View;

import com.zalvidex.action.PostMenuAction;

class DeleteFlagClickListener implements View.OnClickListener {
    final MoreMenuController menu;

    DeleteFlagClickListener(MoreMenuController menu) {
        this.menu=menu;
    }

    @Override
    public void onClick(View v) {
       menu.hideMenu();
        if (menu.isUser) {
            menu.listener.onMenuAction(PostMenuAction.DELETE, menu.position);
        } else {
            menu.listener.onMenuAction(PostMenuAction.FLAG, menu.position);
        }
    }
}
