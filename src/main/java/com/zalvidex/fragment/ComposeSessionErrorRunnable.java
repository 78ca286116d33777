package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;

/**
 * Reports a session failure. The progress dialog and the sending flag are left unchanged.
 */
class ComposeSessionErrorRunnable implements Runnable {
    final ComposeSessionListener listener;
    final com.a.b.ad error;

    ComposeSessionErrorRunnable(ComposeSessionListener listener, com.a.b.ad error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
    }
}
