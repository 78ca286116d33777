/*
 * Handles a failed comments fetch: logs it, lets ErrorHandler report it to the activity, and hides
 * the progress indicator.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class FetchCommentsErrorTask implements Runnable {
    final FetchCommentsListener owner;
    final VolleyError error;

    FetchCommentsErrorTask(FetchCommentsListener owner, VolleyError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(CommentFragment.TAG + ".fetchCommentsErrorListener()");
        ErrorHandler.handleError((AppCompatActivity) owner.fragment.getActivity(), error);
        // Progress is hidden whatever the handler returns, since its result is not read here.
        owner.fragment.setProgressVisible(false);
    }
}
