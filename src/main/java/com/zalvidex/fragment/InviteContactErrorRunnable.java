/*
 * Handles a failed contact invite on the compose screen: it hides the progress dialog, reports the
 * error, and clears the sending flag.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class InviteContactErrorRunnable implements Runnable {
    final InviteContactErrorListener listener;
    final com.android.volley.VolleyError error;

    InviteContactErrorRunnable(InviteContactErrorListener listener, com.android.volley.VolleyError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(PrivateConversationComposeFragment.logTag + ".inviteContactErrorListener()");

        listener.fragment.showProgressDialog(false);
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
        // Every compose failure runnable ends by clearing sending, so each failure path leaves the
        // flag false.
        listener.fragment.sending = false;
    }
}
