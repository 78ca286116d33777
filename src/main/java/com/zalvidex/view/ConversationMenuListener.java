/*
 * Reacts to the author FAB menu opening and closing. Expanding logs the event and reports AUTHOR
 * for the bound position. Collapsing hides the menu container and, on API 21 and later, turns the
 * status bar from an overlay color back to its base color.
 */
package com.zalvidex.view;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zalvidex.R;
import com.zalvidex.action.PostMenuAction;
import com.zalvidex.util.Logger;

class ConversationMenuListener implements MenuUpdateListener {
    final AuthorFabMenu owner;
    ConversationMenuListener(AuthorFabMenu owner) {
        this.owner=owner;
    }

    @Override
    public void onMenuExpanded() {
        Logger.logEvent(AuthorFabMenu.TAG, "onMenuExpanded");
        owner.listener.onMenuAction(PostMenuAction.AUTHOR, owner.position);
    }

    @Override
    public void onMenuCollapsed() {
        owner.menuContainer.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= 21) {
            // Only the two overlay colors are mapped back, fab_overlay to transparent and
            // fab_overlay_status to the primary dark color; a bar of any other color is left
            // unchanged.
            if (owner.activity.getWindow().getStatusBarColor() == ContextCompat.getColor(owner.activity, R.color.fab_overlay)) {
                owner.activity.getWindow().setStatusBarColor(ContextCompat.getColor(owner.activity, android.R.color.transparent));
            } else if (owner.activity.getWindow().getStatusBarColor() == ContextCompat.getColor(owner.activity, R.color.fab_overlay_status)) {
                owner.activity.getWindow().setStatusBarColor(ContextCompat.getColor(owner.activity, R.color.global_color_primary_dark));
            }
        }

    }
}
