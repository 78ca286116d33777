/*
 * Handles a failed conversation post on the compose screen: it hides the progress dialog, reports
 * the error, and clears the sending flag.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

/**
 * Same failure steps as the contact and invite error runnables.
 */
class PostConversationErrorRunnable implements Runnable {
    final PostConversationErrorListener listener;
    final com.android.volley.VolleyError error;

    PostConversationErrorRunnable(PostConversationErrorListener listener, com.android.volley.VolleyError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(PrivateConversationComposeFragment.logTag + ".postConversationErrorListener()");

        listener.fragment.showProgressDialog(false);
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
        listener.fragment.sending = false;
    }
}
