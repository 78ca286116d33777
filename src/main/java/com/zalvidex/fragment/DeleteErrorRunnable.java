/*
 * Logs the delete failure, reports the Volley error through ErrorHandler with the fragment's
 * activity, then hides the fragment's progress indicator.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;
import com.android.volley.VolleyError;

class DeleteErrorRunnable implements Runnable {
    final DeleteErrorListener2 listener;
    final VolleyError error;

    DeleteErrorRunnable(DeleteErrorListener2 listener, VolleyError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(MessagesFeedFragment.TAG + ".deleteErrorListener()");

        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(),
                error);
        // The indicator is hidden only after ErrorHandler.handleError returns; if that call
        // throws, it stays visible.
        listener.fragment.setProgressVisible(false);
    }
}
