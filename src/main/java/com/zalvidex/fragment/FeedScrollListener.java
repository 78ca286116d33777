package com.zalvidex.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalvidex.action.MainTab;
import com.zalvidex.activity.MainActivity;

/**
 * Drives paging, the deferred refresh and tab highlighting from scroll events. The list must use a
 * LinearLayoutManager.
 */
class FeedScrollListener extends RecyclerView.OnScrollListener {
    final MessagesFeedFragment fragment;

    FeedScrollListener(MessagesFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        LinearLayoutManager linearLayoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();

        /* Determine if we need to load more items from the feed */
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

        int visibleItemCount = linearLayoutManager.getChildCount();
        int totalItemCount = linearLayoutManager.getItemCount();
        int firstCompleteVisible = linearLayoutManager.findFirstCompletelyVisibleItemPosition();

        int threshhold = 4;
        // Example: with 50 items, the first visible at 40 and 7 on screen, 50 - 47 = 3 is within
        // 4, so the next page is requested.
        if ((totalItemCount - (firstVisibleItem + visibleItemCount)) <= threshhold) {
            // A last batch shorter than the page count means the end was reached, so no further
            // page is fetched.
            if (fragment.lastCount >= fragment.paging.getCount() &&  // last batch had a full count of items
                    !fragment.loadingMore) {  // not already loading in more data

                // set up the progress spinner at the end of the list
                fragment.setLoadingFooter(true);

                fragment.refreshFeed(false);
            }
        }

        /* Determine if we need to refresh the feed */
        if (firstCompleteVisible == 0 && fragment.pendingScrollRefresh) {
            // Cleared before refreshing so the next scroll event at the top doesn't start a second
            // refresh.
            fragment.pendingScrollRefresh = false;
            fragment.refreshFeed(false);
        }

        /* Highlight the feed tab */
        if (firstCompleteVisible == 0) {
            ((MainActivity) fragment.getActivity()).highlightTab(MainTab.FEED);
        }
    }
}
