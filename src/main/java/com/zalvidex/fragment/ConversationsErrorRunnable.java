/*
 * Restores the feed after a failed conversations request: clears the loading flag, keeps paging
 * non-null, rebuilds the adapter unless loading more, shows the matching view, stops both
 * spinners, then reports the error.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.entity.PagingEntity;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;
import com.android.volley.VolleyError;

class ConversationsErrorRunnable implements Runnable {
    final ConversationsErrorListener listener;
    final VolleyError error;

    ConversationsErrorRunnable(ConversationsErrorListener listener, VolleyError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(MessagesFeedFragment.TAG + ".conversationsErrorListener()");

        listener.fragment.isLoading = false;
        // FeedScrollListener calls paging.getCount(), so paging must not be left null.
        if (listener.fragment.paging == null) {
            listener.fragment.paging = new PagingEntity();
        }
        // A failed first load or refresh still builds the adapter; a failed load-more keeps the
        // existing one.
        if (!listener.fragment.loadingMore) {
            listener.fragment.setupAdapter();
        }

        if (listener.fragment.items.isEmpty())
            listener.fragment.showEmpty();
        else
            listener.fragment.showContent();
        listener.fragment.setLoadingFooter(false);

        listener.fragment.setRefreshing(false);

        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error,
                listener.fragment.isMenuVisible());
    }
}
