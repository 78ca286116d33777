/*
 * Reacts to the remark menu opening and closing. Expanding logs the event and reports AUTHOR for
 * the bound position. Collapsing hides the container and, on API 21 and later, undoes the status
 * bar tint set in setUpViews. fab_overlay returns to transparent and fab_overlay_status to the
 * primary dark color; any other color is left alone.
 */
package com.zalvidex.view;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zalvidex.R;
import com.zalvidex.action.PostMenuAction;
import com.zalvidex.util.Logger;

class RemarkMenuListener implements MenuUpdateListener {
    final RemarkMenuController owner;
    RemarkMenuListener(RemarkMenuController remarkMenuListener) {
        this.owner=remarkMenuListener;
    }

    @Override
    public void onMenuExpanded() {
        Logger.logEvent(RemarkMenuController.tag, "onMenuExpanded");

        owner.listener.onMenuAction(PostMenuAction.AUTHOR, owner.position);
    }

    @Override
    public void onMenuCollapsed() {
        owner.menuContainer.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= 21) {
            if (owner.activity.getWindow().getStatusBarColor() == ContextCompat.getColor(owner.activity, R.color.fab_overlay)) {
                owner.activity.getWindow().setStatusBarColor(ContextCompat.getColor(owner.activity, android.R.color.transparent));
            } else if (owner.activity.getWindow().getStatusBarColor() == ContextCompat.getColor(owner.activity, R.color.fab_overlay_status)) {
                owner.activity.getWindow().setStatusBarColor(ContextCompat.getColor(owner.activity, R.color.global_color_primary_dark));
            }
        }
    }
}
