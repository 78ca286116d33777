/*
 * Watches the history list while it scrolls. Near the end of the list it starts a next-page load,
 * once the top is reached it runs any refresh that was put off, and at the top it selects the
 * history tab in MainActivity.
 */
package com.zalvidex.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalvidex.activity.MainActivity;
import com.zalvidex.action.MainTab;

class HistoryScrollListener extends RecyclerView.OnScrollListener {
    final ConversationHistoryFragment fragment;

    HistoryScrollListener(final ConversationHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int offset = layoutManager.findFirstCompletelyVisibleItemPosition();
        // Counts the rows left after the visible ones. For example, with 30 items, 6 on screen and
        // the first visible at 20, 30 - (6 + 20) = 4, which is within the threshold.
        if ((totalItemCount - (visibleItemCount + pastVisibleItems)) <= 4) {
            // Another page is requested only when the last response held at least
            // paging.getCount() conversations and no page load is running. paging must already be
            // set by an earlier response.
            if (fragment.conversationCount >= fragment.paging.getCount() && !fragment.loadingMore) {
                fragment.setLoadingMoreFooter(true);
                fragment.loadConversations(false);
            }
        }
        // Runs the reload that onResume or RefreshDotsReceiver3 put off, then clears the flag so
        // it runs only once.
        if (offset == 0 && fragment.pendingRefresh) {
            fragment.pendingRefresh = false;
            fragment.loadConversations(false);
        }
        if (offset == 0) {
            ((MainActivity) fragment.getActivity()).selectTab(MainTab.HISTORY);
        }
    }
}
