/*
 * Logs the failure, shows the Volley error through ErrorHandler using the fragment's activity as
 * an AppCompatActivity, then hides the progress indicator.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;
import com.android.volley.VolleyError;

class SendErrorRunnable implements Runnable {
    final SendErrorListener listener;
    final VolleyError error;

    SendErrorRunnable(SendErrorListener listener, VolleyError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(MessagesFeedFragment.TAG + ".sendErrorListener()");

        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
        // Progress is hidden after the error is shown, in the same order as the two delete error
        // runnables.
        listener.fragment.setProgressVisible(false);
    }
}
