/*
 * Handles a failed comment post: logs it, reopens sending, reports the error and hides progress.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class PostCommentsErrorTask implements Runnable {
    final PostCommentsListener owner;
    final VolleyError error;

    PostCommentsErrorTask(PostCommentsListener owner, VolleyError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(CommentFragment.TAG + ".postCommentsErrorListener()");
        // Resetting hasLoaded lets the next submit tap send again; this happens before the error
        // is reported.
        owner.fragment.hasLoaded = false;
        ErrorHandler.handleError((AppCompatActivity) owner.fragment.getActivity(), error);
        owner.fragment.setProgressVisible(false);
    }
}
