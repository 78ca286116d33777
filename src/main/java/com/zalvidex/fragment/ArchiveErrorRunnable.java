/*
 * Logs the archive-count failure and hands the Volley error to ErrorHandler along with the
 * fragment's activity.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;
import com.android.volley.VolleyError;

class ArchiveErrorRunnable implements Runnable {
    final ArchiveErrorListener listener;
    final VolleyError error;

    ArchiveErrorRunnable(ArchiveErrorListener listener, VolleyError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(MessagesFeedFragment.TAG + ".archiveErrorResponseListener()");

        // The cast throws ClassCastException if the hosting activity is not an AppCompatActivity.
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
    }
}
