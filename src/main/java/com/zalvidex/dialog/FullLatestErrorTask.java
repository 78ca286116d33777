/*
 * Handles a failed latest-release request for ForcedUpgradeFullDialog. It logs, lets ErrorHandler
 * report the error against the owner's activity, then switches the dialog to its empty state. The
 * owner is reached through the listener that created the task.
 */
package com.zalvidex.dialog;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class FullLatestErrorTask implements Runnable {

    final FullLatestErrorListener listener;
    final VolleyError error;

    FullLatestErrorTask(FullLatestErrorListener responseListener, VolleyError requestError) {
        listener = responseListener;
        error = requestError;
    }

    @Override
    public void run() {
        Logger.logMessage(ForcedUpgradeFullDialog.TAG + ".latestErrorListener()");
        // The cast requires the owner's activity to be an AppCompatActivity.
        ErrorHandler.handleError((AppCompatActivity) listener.owner.getActivity(), error);
        listener.owner.showEmpty();
    }

}
