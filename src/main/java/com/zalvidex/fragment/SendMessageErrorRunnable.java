/*
 * Runs when loading the session for a message send fails, passing the Volley error to ErrorHandler
 * with the compose fragment's activity.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;

class SendMessageErrorRunnable implements Runnable {
    final SendMessageSessionListener listener;
    final com.android.volley.VolleyError error;

    SendMessageErrorRunnable(SendMessageSessionListener listener, com.android.volley.VolleyError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
    }
}
