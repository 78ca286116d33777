/*
 * Reports a feed session failure through ErrorHandler and shows the feed's empty state.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;

class FeedSessionErrorTask implements Runnable {
    final FeedSessionListener owner;
    final VolleyError error;

    FeedSessionErrorTask(FeedSessionListener owner, VolleyError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        // Skipped when the fragment's rootView is null, so no detached view is touched.
        if (owner.owner.rootView != null) {
            ErrorHandler.handleError((AppCompatActivity) owner.owner.getActivity(), error);
            owner.owner.showEmpty();
        }
    }
}
