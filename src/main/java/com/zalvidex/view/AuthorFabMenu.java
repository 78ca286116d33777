/*
 * Places a floating action menu over an anchor view and opens it, using fields inherited from
 * BaseMenuController. setUpViews positions the menu, shows its container, recolors the status bar
 * and wires the block and message buttons to listeners that are given this controller.
 * updateActions then sets the avatar background and expands the menu.
 */
package com.zalvidex.view;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.zalvidex.R;
import com.zalvidex.util.AvatarResolver;

public class AuthorFabMenu extends BaseMenuController {
    @SuppressWarnings("unused")
    final static String TAG = AuthorFabMenu.class.getSimpleName();
    FloatingActionsMenu menu;
    private FloatingActionButton blockButton;
    private FloatingActionButton messageButton;

    public AuthorFabMenu(Activity activity, View root, ActionListener listener, View anchor) {
        super(activity, root, listener, anchor);
    }

    @Override
    protected void setUpViews() {
        menuContainer = (ViewGroup) rootView.findViewById(R.id.view_author_fab_container);

        menu = (FloatingActionsMenu) rootView.findViewById(R.id.view_author_menu_author);
        // getLocationOnScreen fills index 0 with the anchor's screen x and index 1 with its y.
        // With anchor y 800, measured height 200 and a spacing of 16, the menu's y is 800 - 100 -
        // 16 = 684. A menu that has not been measured yet reads height 0, so only the spacing
        // applies.
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        menu.setX(location[0]);
        menu.setY(location[1] - menu.getMeasuredHeight() / 2 - context.getResources().getDimension(R.dimen.global_spacing_4));
        menu.setOnFloatingActionsMenuUpdateListener(new ConversationMenuListener(this));
        menuContainer.setVisibility(View.VISIBLE);

        // The status bar color calls need Lollipop. A transparent bar, or one equal to the literal
        // tested here, gets fab_overlay; any other color gets fab_overlay_status.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (activity.getWindow().getStatusBarColor() == ContextCompat.getColor(activity, android.R.color.transparent) || activity.getWindow().getStatusBarColor() == 6971326) {
                activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.fab_overlay));
            } else {
                activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.fab_overlay_status));
            }
        }

        blockButton = (FloatingActionButton) rootView.findViewById(R.id.view_author_menu_block);
        blockButton.setOnClickListener(new ConversationBlockListener(this));
        messageButton = (FloatingActionButton) rootView.findViewById(R.id.view_author_menu_message);
        messageButton.setOnClickListener(new ConversationMessageListener(this));
    }

    @Override
    protected void updateActions() {
        super.updateActions();

        // The drawable is chosen from both the avatar and the blocked flag. Without an avatar the
        // old background stays, but the menu still expands.
        if (avatar != null) {
            menu.setAvatarBackground(context.getResources().getDrawable(AvatarResolver.getAvatarResource(avatar, blocked)));
        }
        menu.expand();
    }

    @Override
    protected void showOwnActions() {
    }

    @Override
    protected void showOtherActions() {
    }
}
