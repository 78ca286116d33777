/*
 * Restores the compose screen after a failed post. It clears the fragment's submitted flag,
 * reports the error through ErrorHandler and hides the progress indicator.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class PostMessageErrorRunnable implements Runnable {
    final PostMessageErrorListener listener;
    final com.android.volley.VolleyError error;

    PostMessageErrorRunnable(PostMessageErrorListener listener, com.android.volley.VolleyError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(NewConversationFragment.TAG +
                          ".postMessageErrorListener()");

        // submitted is reset before any error handling runs.
        listener.fragment.submitted = false;
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
        listener.fragment.setProgressVisible(false);
    }
}
