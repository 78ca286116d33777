/*
 * Closes the more menu, then reports HIDE_POST with the bound item's position to its listener.
 */
package com.zalvidex.view;

import android.view.View;

import com.zalvidex.action.PostMenuAction;

class HidePostClickListener implements View.OnClickListener {
    final MoreMenuController menu;
    HidePostClickListener(MoreMenuController menu) {
        this.menu=menu;
    }

    @Override
    public void onClick(View v) {
       menu.hideMenu();
       menu.listener.onMenuAction(PostMenuAction.HIDE_POST, menu.position);
    }
}
