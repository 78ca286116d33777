package com.zalvidex.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.zalvidex.util.Logger;

/**
 * Refreshes unread dots right away only when the top of the list is visible. Otherwise it sets
 * refreshPending, and the scroll listener loads when position 0 returns.
 */
class RefreshDotsReceiver4 extends BroadcastReceiver {
    final PrivateConversationsFragment fragment;

    RefreshDotsReceiver4(PrivateConversationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.zalvidex.broadcast.REFRESH_DOTS")) {
            //Perform refresh(s)
            Logger.logMessage("RefreshDotsBroadcast.onReceive()");

            LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.getRecyclerView().getLayoutManager();
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

            if (firstVisiblePosition != 0) {
                //Perform refresh when settled
                fragment.refreshPending = true;
            } else {
                fragment.loadConversations(false);
            }
        }
    }
}
