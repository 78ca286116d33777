/*
 * Runs when loading the session on the work status screen fails, passing the Volley error to
 * ErrorHandler with the fragment's activity.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;

class SessionErrorRunnable5 implements Runnable {
    final SessionListener3 listener;
    final com.android.volley.VolleyError error;

    SessionErrorRunnable5(SessionListener3 listener, com.android.volley.VolleyError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
    }
}
