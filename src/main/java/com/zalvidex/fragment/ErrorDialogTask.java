/*
 * Defers error reporting: run() passes the stored Volley error to ErrorHandler.handleError, with
 * the owning callback's fragment activity cast to AppCompatActivity.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;

class ErrorDialogTask implements Runnable {
    final ConversationsSessionCallback owner;
    final com.android.volley.VolleyError error;

    ErrorDialogTask(ConversationsSessionCallback owner, com.android.volley.VolleyError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        ErrorHandler.handleError((AppCompatActivity) owner.fragment.getActivity(), error);
    }
}
