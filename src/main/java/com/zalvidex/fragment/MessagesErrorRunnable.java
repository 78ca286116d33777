/*
 * Handles a failed list request once the fragment is ready. It clears the loading flag, chooses
 * the empty or content screen from the data still held, removes all loading indicators, and
 * reports the error through ErrorHandler.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class MessagesErrorRunnable implements Runnable {
    final MessagesErrorListener listener;
    final com.android.volley.VolleyError error;

    MessagesErrorRunnable(final MessagesErrorListener listener, final com.android.volley.VolleyError error) {
        this.listener = listener;
        this.error = error;
    }


    @Override
    public void run() {
        Logger.logMessage(ConversationHistoryFragment.TAG + ".messagesErrorListener()");
        listener.fragment.loading = false;
        // The adapter is rebound only for a failed first-page load. A failed next page leaves the
        // existing rows untouched.
        if (!listener.fragment.loadingMore) {
            listener.fragment.setupRecyclerView();
        }
        if (listener.fragment.conversations.isEmpty()) {
            listener.fragment.showEmpty();
        } else {
            listener.fragment.showContent();
        }
        // The footer, swipe spinner and action-bar progress are all cleared, whichever of them was
        // active.
        listener.fragment.setLoadingMoreFooter(false);
        listener.fragment.setRefreshing(false);
        listener.fragment.setProgressVisible(false);
        // The fragment's menu visibility is passed along with the error.
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error, listener.fragment.isMenuVisible());
    }
}
