/*
 * Shows the floating author menu for a remark beside an anchor and opens it on every bind.
 * setUpViews, run from the base constructor, positions the menu, attaches RemarkMenuListener and
 * shows the container. It also tints the status bar for the overlay and wires the block and
 * message buttons. updateActions sets the avatar when there is one and expands the menu. Both
 * action hooks are empty, so the user's own remarks and other authors' remarks show the same
 * buttons.
 */
package com.zalvidex.view;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.zalvidex.R;
import com.zalvidex.util.AvatarResolver;

public class RemarkMenuController extends BaseMenuController {

    static final String tag = RemarkMenuController.class.getSimpleName();
    private FloatingActionButton blockButton;
    private FloatingActionButton messageButton;

    public RemarkMenuController(Activity activity, View rootView, ActionListener listener, View anchor) {
        super(activity, rootView, listener, anchor);
    }

    /**
     * Has no initializer because setUpViews assigns it during the superclass constructor; an
     * initializer would run afterwards and overwrite it.
     */
    FloatingActionsMenu remarkMenu;

    @Override
    protected void setUpViews() {
        menuContainer = (ViewGroup) rootView.findViewById(R.id.view_author_fab_remark_container);
        remarkMenu = (FloatingActionsMenu) rootView.findViewById(R.id.view_author_menu_remark_author);

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        remarkMenu.setX(location[0]);
        // Centers the menu on the anchor's top, then lifts it a quarter of the anchor's height;
        // e.g. top 900, menu height 200 and anchor height 80 give 780.
        remarkMenu.setY(location[1] - remarkMenu.getMeasuredHeight() / 2 - anchor.getMeasuredHeight() / 4);

        remarkMenu.setOnFloatingActionsMenuUpdateListener(new RemarkMenuListener(this));
        menuContainer.setVisibility(View.VISIBLE);

        if (Build.VERSION.SDK_INT >= 21) {
            // A transparent bar, or one equal to that literal, gets fab_overlay; any other bar
            // gets fab_overlay_status. RemarkMenuListener maps each back on collapse.
            if (activity.getWindow().getStatusBarColor() == ContextCompat.getColor(activity, android.R.color.transparent) ||
                activity.getWindow().getStatusBarColor() == 6971326) {
                activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.fab_overlay));
            }

            else if (Build.VERSION.SDK_INT >= 21) {
                activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.fab_overlay_status));
            }
        }

        blockButton = (FloatingActionButton) rootView.findViewById(R.id.view_author_menu_remark_block);
        blockButton.setOnClickListener(new RemarkBlockListener(this));
        messageButton = (FloatingActionButton) rootView.findViewById(R.id.view_author_menu_remark_message);
        messageButton.setOnClickListener(new RemarkMessageListener(this));
    }

    @Override
    protected void updateActions() {
        super.updateActions();
        // The drawable comes from AvatarResolver using both the avatar and the blocked flag.
        if (avatar != null) {
            remarkMenu.setAvatarBackground(context.getResources().getDrawable(
                    AvatarResolver.getAvatarResource(avatar, blocked))
            );
        }
        remarkMenu.expand();
    }

    @Override
    protected void showOwnActions() {
    }

    @Override
    protected void showOtherActions() {

    }
}
