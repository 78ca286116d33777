/*
 * Reports a delete failure: logs under the same deleteErrorListener tag as DeleteErrorRunnable,
 * passes the error to ErrorHandler with the fragment's activity, and hides the progress indicator.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;
import com.android.volley.VolleyError;

class DuplicateDeleteErrorRunnable implements Runnable {
    final DuplicateDeleteErrorListener listener;
    final VolleyError error;

    DuplicateDeleteErrorRunnable(DuplicateDeleteErrorListener listener, VolleyError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(MessagesFeedFragment.TAG + ".deleteErrorListener()");

        // The activity cast requires the host to be an AppCompatActivity.
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
        listener.fragment.setProgressVisible(false);
    }
}
