/*
 * Opens the sort filter menu when the filter bar is tapped. It builds a FilterMenu from the
 * fragment's current sortOrder, passing the fragment itself (a SortListener), and hands the menu
 * to the activity through MenuSelectionListener.onSelect.
 */
package com.zalvidex.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.zalvidex.view.FilterMenu;
import com.zalvidex.view.MenuSelectionListener;

class FilterClickListener implements View.OnClickListener {
    final ConversationHistoryFragment fragment;
    final LinearLayout filterLayout;

    FilterClickListener(final ConversationHistoryFragment fragment, final LinearLayout filterLayout) {
        this.fragment = fragment;
        this.filterLayout = filterLayout;
    }

    @Override
    public void onClick(View v) {
        FilterMenu filterMenu = new FilterMenu(fragment.getActivity(), filterLayout.getRootView(), fragment, filterLayout, fragment.sortOrder);
        // If the activity is not a MenuSelectionListener, the cast throws. The exception is caught
        // and printed, so the tap has no effect.
        try {
            ((MenuSelectionListener) fragment.getActivity()).onSelect(filterMenu);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
