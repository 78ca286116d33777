/*
 * Handles a failed root request for ForcedUpgradeDialog. It logs, lets ErrorHandler report the
 * error against the owner's activity, then switches to the empty state, so no latest-release
 * request follows.
 */
package com.zalvidex.dialog;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class RootErrorTask implements Runnable {

    final RootErrorListener listener;
    final VolleyError error;

    RootErrorTask(RootErrorListener responseListener, VolleyError requestError) {
        listener = responseListener;
        error = requestError;
    }

    @Override
    public void run() {
        Logger.logMessage(ForcedUpgradeDialog.TAG + ".rootErrorListener()");
        // The cast requires the owner's activity to be an AppCompatActivity.
        ErrorHandler.handleError((AppCompatActivity) listener.owner.getActivity(), error);
        listener.owner.showEmpty();
    }

}
