/*
 * Deferred handling for a session load that failed before a title search: the Volley error goes to
 * ErrorHandler together with the host activity.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;

class SessionErrorRunnable4 implements Runnable {
    final SessionResponseListener listener;
    final com.android.volley.VolleyError error;

    SessionErrorRunnable4(SessionResponseListener listener, com.android.volley.VolleyError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        // The host activity is cast to AppCompatActivity, so any other host would throw a
        // ClassCastException here.
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
    }
}
