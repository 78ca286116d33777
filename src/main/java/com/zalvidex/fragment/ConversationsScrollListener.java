/*
 * Drives paging and deferred refreshes for the conversations list on each scroll event, reading
 * positions from the LinearLayoutManager that the fragment installs.
 */
package com.zalvidex.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class ConversationsScrollListener extends RecyclerView.OnScrollListener {
    final PrivateConversationsFragment fragment;

    ConversationsScrollListener(PrivateConversationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();

        // Fires when four or fewer items remain below the visible window; e.g. 20 items, first
        // visible 12 and 5 visible gives 20 - 17 = 3, so a next page is considered.
        if ((totalItemCount - (firstVisibleItem + visibleItemCount)) <= 4) {
            // totalCount is the size of the last fetched list, so a page is requested only when
            // that list had at least paging.getCount() entries; loadingMore blocks repeats while
            // the footer shows.
            if (fragment.totalCount >= fragment.paging.getCount()) {
                if (!fragment.loadingMore) {
                    fragment.setLoadingFooter(true);
                    fragment.loadConversations(false);
                }
            }
        }
        //Fetch pending updates because the first item is displayed
        if (firstItemPosition == 0) {
            // Set by onResume when the list was scrolled down; it is cleared before loading so
            // each pending flag yields one reload.
            if (fragment.refreshPending) {
                fragment.refreshPending = false;

                fragment.loadConversations(false);
            }
        }
    }
}
