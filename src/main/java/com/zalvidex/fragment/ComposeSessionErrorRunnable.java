/*
 * Runs on the compose fragment when loading the session fails for the compose-with-text path. It
 * passes the Volley error to ErrorHandler together with the fragment's host activity.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;

class ComposeSessionErrorRunnable implements Runnable {
    final ComposeSessionListener listener;
    final com.android.volley.VolleyError error;

    ComposeSessionErrorRunnable(ComposeSessionListener listener, com.android.volley.VolleyError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        // The cast assumes the host is an AppCompatActivity; any other host type would throw
        // ClassCastException here.
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
    }
}
