/*
 * Watches the notification list's scroll position. Whenever the first fully visible row is row 0,
 * it runs any deferred notice reload and tells MainActivity that this tab's list is at the top.
 */
package com.zalvidex.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalvidex.activity.MainActivity;

class ListScrollListener extends RecyclerView.OnScrollListener {
    final NotificationFragment fragment;

    ListScrollListener(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Assumes a LinearLayoutManager. The result is -1 when no row is fully visible, which
        // counts as not at the top.
        int topRowPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        if (topRowPosition == 0 && fragment.refreshPending) {
            // The pending flag is cleared before loadNotices, so a burst of scroll events at the
            // top triggers one reload, not one per event.
            fragment.refreshPending = false;
            NotificationFragment.loadNotices(fragment, false);
        }

        if (topRowPosition == 0) {
            ((MainActivity) fragment.getActivity()).onListScrolledToTop(fragment.tab);
        }
    }
}
