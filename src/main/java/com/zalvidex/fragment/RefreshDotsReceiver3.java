/*
 * Handles the refresh-dots broadcast. If the list's first visible row is position 0 it reloads the
 * conversations now; otherwise it defers the reload through pendingRefresh.
 */
package com.zalvidex.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalvidex.util.Logger;

class RefreshDotsReceiver3 extends BroadcastReceiver {
    final ConversationHistoryFragment fragment;

    RefreshDotsReceiver3(final ConversationHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.zalvidex.broadcast.REFRESH_DOTS")) {
            Logger.logMessage("RefreshDotsBroadcast.onReceive()");
            RecyclerView recyclerView = fragment.getRecyclerView();
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            // Unlike onResume, this uses the first visible item, even a partly visible one. A
            // half-hidden item 0 still reloads at once, while an empty list (-1) defers the
            // reload.
            if (firstVisibleItemPosition != 0) {
                fragment.pendingRefresh = true;
            } else {
                fragment.loadConversations(false);
            }
        }
    }
}
