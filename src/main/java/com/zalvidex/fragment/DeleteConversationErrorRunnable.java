/*
 * Reports a failed conversation delete through ErrorHandler and hides the fragment's progress
 * indicator.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class DeleteConversationErrorRunnable implements Runnable {
    final DeleteConversationErrorListener listener;
    final com.android.volley.VolleyError error;

    DeleteConversationErrorRunnable(DeleteConversationErrorListener listener, com.android.volley.VolleyError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(PrivateConversationFragment.logTag + ".deleteConversationDeleteErrorListener()");

        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
        // Progress is hidden after the error is handed off, so the indicator does not stay visible
        // after a failure.
        PrivateConversationFragment.setProgressVisible(listener.fragment, false);
    }
}
