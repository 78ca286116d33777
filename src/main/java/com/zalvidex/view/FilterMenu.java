/*
 * Shows a sort menu that lives inside the given root view, with popular and recent rows. setUp
 * runs from the constructor, so the menu is placed beside the anchor, checked and shown as soon as
 * it is built. Picking a row hides the menu and reports the new order to the SortListener. The
 * visible flag makes hide and show do nothing when the menu is already in that state.
 */
package com.zalvidex.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalvidex.R;
import com.zalvidex.action.SortOrder;

public class FilterMenu {
    private static final String TAG = FilterMenu.class.getSimpleName();

    protected Context context;
    protected View rootView;
    protected Activity activity;
    protected SortListener listener;
    protected View anchorView;
    protected ViewGroup menu;
    /**
     * Starts false, so the show call at the end of setUp takes effect and a later hide works.
     */
    private boolean visible;

    private SortOrder sortOrder;

    public FilterMenu(Activity activity,
                      View rootView,
                      SortListener listener,
                      View anchor,
                      SortOrder sortOrder) {
        this.context = rootView.getContext();
        this.rootView = rootView;
        this.listener = listener;
        this.anchorView = anchor;
        this.activity = activity;

        this.sortOrder = sortOrder;

        setUp();
    }

    public void hide() {
        if (visible) {
            visible = false;
            menu.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the flag and makes the menu view visible again.
     */
    public void show() {
        if (!visible) {
            visible = true;
            menu.setVisibility(View.VISIBLE);
        }
    }

    protected void setUp() {
        int location[] = new int[2];
        anchorView.getLocationOnScreen(location);

        menu = (ViewGroup) rootView.findViewById(R.id.view_filter_menu);
        ImageView popularCheck = (ImageView) rootView.findViewById(R.id.view_filter_menu_popular_check);
        ImageView recentCheck = (ImageView) rootView.findViewById(R.id.view_filter_menu_recent_check);
        View menuContainer = rootView.findViewById(R.id.view_filter_menu_container);
        // Right-aligns the container with the anchor's right edge and lifts it by half the anchor
        // height. For example, an anchor at x=600 with width 100 and a container of width 300
        // gives x=400.
        menuContainer.setX(location[0] + anchorView.getWidth() - menuContainer.getWidth());
        menuContainer.setY(location[1] - (anchorView.getHeight() / 2));

        menu.setVisibility(View.VISIBLE);

        ViewGroup popular = (ViewGroup) menu.findViewById(R.id.view_filter_menu_popular);
        popular.setOnClickListener(new PopularClickListener(this));

        ViewGroup recent = (ViewGroup) menu.findViewById(R.id.view_filter_menu_recent);
        recent.setOnClickListener(new RecentClickListener(this));

        // Only the row for the current order shows its check. INVISIBLE keeps the other check's
        // space so the rows stay aligned.
        switch (sortOrder) {
            case POPULAR:
                popularCheck.setVisibility(View.VISIBLE);
                recentCheck.setVisibility(View.INVISIBLE);
                break;

            case RECENT:
                popularCheck.setVisibility(View.INVISIBLE);
                recentCheck.setVisibility(View.VISIBLE);
                break;
        }

        // The view is already visible from above; this call sets the flag.
        show();
    }
}
