/*
 * Handles a failed contact post on the compose screen: it hides the progress dialog, reports the
 * error, and clears the sending flag.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

/**
 * Same failure steps as InviteContactErrorRunnable and PostConversationErrorRunnable, in the same
 * order.
 */
class PostContactErrorRunnable implements Runnable {
    final PostContactErrorListener listener;
    final com.android.volley.VolleyError error;

    PostContactErrorRunnable(PostContactErrorListener listener, com.android.volley.VolleyError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(PrivateConversationComposeFragment.logTag + ".postContactErrorListener()");

        listener.fragment.showProgressDialog(false);
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
        listener.fragment.sending = false;
    }
}
