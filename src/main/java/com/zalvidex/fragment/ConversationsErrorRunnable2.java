/*
 * Recovers the list after a failed conversations request: it reports the error through
 * ErrorHandler and clears the loading guard. It rebuilds the adapter unless a next page was being
 * fetched, and picks the empty or content view from the conversations already held. Last, it
 * removes the loading footer and stops the refresh indicator.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class ConversationsErrorRunnable2 implements Runnable {
    final ConversationsErrorCallback callback;
    final VolleyError error;

    ConversationsErrorRunnable2(ConversationsErrorCallback callback, VolleyError error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(PrivateConversationsFragment.TAG + ".conversationsErrorListener()");

        // Handle error
        ErrorHandler.handleError((AppCompatActivity) callback.fragment.getActivity(), error);

        // Reset loading flag
        callback.fragment.loading = false;

        // Handle adapter, if loading more
        if (!callback.fragment.loadingMore) {
            // loadingMore is read here before setLoadingFooter(false) resets it, so this order
            // decides whether the adapter is rebuilt.
            callback.fragment.setupAdapter();
        }

        // Handle show different viewsType
        if (callback.fragment.conversations.isEmpty()) {
            callback.fragment.showEmptyState();
        } else {
            callback.fragment.showContent();
        }

        //Update loading footer
        callback.fragment.setLoadingFooter(false);

        //End use of SwipeRefreshLayout
        callback.fragment.updateRefreshing(false);
    }
}
