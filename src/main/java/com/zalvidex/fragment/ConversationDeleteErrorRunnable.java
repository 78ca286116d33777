/*
 * Handles a failed delete request when the fragment runs it: it logs the listener name, passes the
 * error and the fragment's activity to ErrorHandler, then hides the action bar progress indicator.
 * The activity is cast to AppCompatActivity, so the host must be one.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class ConversationDeleteErrorRunnable implements Runnable {
    final ConversationDeleteErrorCallback callback;
    final VolleyError error;

    ConversationDeleteErrorRunnable(ConversationDeleteErrorCallback callback, VolleyError error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(PrivateConversationsFragment.TAG + ".conversationDeleteErrorListener()");

        //Handle error
        ErrorHandler.handleError((AppCompatActivity) callback.fragment.getActivity(), error);

        //signal done
        callback.fragment.setMenuProgressVisible(false);
    }
}
