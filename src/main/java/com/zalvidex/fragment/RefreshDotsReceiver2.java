package com.zalvidex.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.zalvidex.util.Logger;

/**
 * Refreshes the feed at once when the first item is visible. Otherwise it defers until
 * FeedScrollListener sees the top.
 */
class RefreshDotsReceiver2 extends BroadcastReceiver {
    final MessagesFeedFragment fragment;

    RefreshDotsReceiver2(MessagesFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.zalvidex.broadcast.REFRESH_DOTS")) {
            Logger.logMessage(MessagesFeedFragment.TAG + ":RefreshDotsBroadcast.onReceive()");
            LinearLayoutManager linearLayoutManager =
                    (LinearLayoutManager) fragment.getRecyclerView().getLayoutManager();
            // An empty list reports RecyclerView.NO_POSITION (-1), which is not 0, so it also
            // defers.
            if (linearLayoutManager.findFirstVisibleItemPosition() != 0) {
                // flag that we need a full refresh when the user scrolls back to the top of the feed
                fragment.pendingScrollRefresh = true;
            } else {
                // refresh the feed now
                fragment.refreshFeed(false);
            }
        }
    }
}
