/*
 * Drives the overflow menu for a post. setUpViews, run from the base constructor, places the menu
 * box beside the anchor, shows its container and wires the hide-post and delete/flag rows to their
 * click listeners. Each bind labels the delete/flag row from isUser, then calls showMenu. hideMenu
 * hides the container, so the next bind reports MORE again.
 */
package com.zalvidex.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvidex.R;
import com.zalvidex.action.PostMenuAction;

public class MoreMenuController extends BaseMenuController {

    private static final String tag = MoreMenuController.class.getSimpleName();
    private ViewGroup hidePostItem;
    private ViewGroup deleteFlagItem;
    private TextView titleText;
    private View menuBox;
    /**
     * Tracks whether MORE was reported since the last hideMenu, so repeated showMenu or hideMenu
     * calls do nothing.
     */
    private boolean menuOpen;

    public MoreMenuController(Activity activity, View rootView, ActionListener listener, View anchor) {
        super(activity, rootView, listener, anchor);
    }

    public void hideMenu() {
        if (menuOpen) {
            menuOpen = false;
            menuContainer.setVisibility(View.GONE);
        }
    }

    public void showMenu() {
        if (!menuOpen) {
            menuOpen = true;
            listener.onMenuAction(PostMenuAction.MORE, position);
        }
    }

    @Override
    protected void setUpViews() {
        menuContainer = (ViewGroup) rootView.findViewById(R.id.view_more_menu);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        menuBox = menuContainer.findViewById(R.id.view_more_menu_container);
        // Aligns the box's right edge with the anchor's; e.g. anchor x 500, width 48 and box width
        // 200 give x 348.
        menuBox.setX(location[0] + anchor.getWidth() - menuBox.getWidth());
        // Raises the box half the anchor's height above its top; e.g. top 800 and height 48 give
        // 776.
        menuBox.setY(location[1] - anchor.getHeight() / 2);
        menuContainer.setVisibility(View.VISIBLE);

        titleText = (TextView) menuBox.findViewById(R.id.view_more_menu_delete_flag_title);

        hidePostItem = (ViewGroup) menuBox.findViewById(R.id.view_more_menu_hide_post);
        hidePostItem.setOnClickListener(new HidePostClickListener(this));

        deleteFlagItem = (ViewGroup) menuBox.findViewById(R.id.view_more_menu_delete_flag);
        deleteFlagItem.setOnClickListener(new DeleteFlagClickListener(this));
    }

    @Override
    protected void updateActions() {
        super.updateActions();
        showMenu();
    }

    @Override
    protected void showOwnActions() {
        titleText.setText(context.getString(R.string.view_more_menu_delete));
    }

    @Override
    protected void showOtherActions() {
        titleText.setText(context.getString(R.string.view_more_menu_flag));
    }
}
