/*
 * Shows a session load failure from the title creation flow through the shared error handler,
 * casting the fragment's activity to AppCompatActivity.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;

class SessionErrorTask2 implements Runnable {

    final SessionCallback3 parent;
    final VolleyError error;

    SessionErrorTask2(SessionCallback3 parent, VolleyError response) {
        this.parent = parent;
        error = response;
    }

    @Override
    public void run() {
        ErrorHandler.handleError((AppCompatActivity) parent.fragment.getActivity(), error);
    }

}
