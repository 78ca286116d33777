/*
 * Runs through runWhenReady after marking a post read fails. It reports the Volley error through
 * ErrorHandler, casting the fragment's activity to AppCompatActivity, and then hides the
 * fragment's progress indicator.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class CommentMarkErrorTask implements Runnable {

    final CommentMarkErrorListener owner;
    final VolleyError error;

    CommentMarkErrorTask(CommentMarkErrorListener owner, VolleyError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(CommentFragment.TAG + ".markCommentsErrorListener()");
        ErrorHandler.handleError((AppCompatActivity) owner.fragment.getActivity(), error);
        owner.fragment.setProgressVisible(false);
    }
}
