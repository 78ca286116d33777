/*
 * Reports a failed session load through ErrorHandler, but only while the fragment still has its
 * view.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;

class SessionErrorRunnable implements Runnable {
    final HistorySessionCallback callback;
    final com.android.volley.VolleyError error;

    SessionErrorRunnable(final HistorySessionCallback callback, final com.android.volley.VolleyError error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        if (callback.fragment.rootView != null) {
            ErrorHandler.handleError((AppCompatActivity) callback.fragment.getActivity(), error);
        }
    }
}
