/*
 * Reports a failed reason-list request and returns the dialog to its content layout.
 */
package com.zalvidex.dialog;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class FlagListErrorTask implements Runnable {

    final FlagListErrorListener listener;
    final VolleyError error;

    FlagListErrorTask(FlagListErrorListener flagListErrorListener, VolleyError requestError){
        listener = flagListErrorListener;
        error = requestError;
    }

    @Override
    public void run() {
        Logger.logMessage(FlagDialogFragment.TAG + ".flagListErrorListener()");
        // The host activity must be an AppCompatActivity, or this cast throws.
        ErrorHandler.handleError((AppCompatActivity) listener.flagDialog.getActivity(), error);

        // We move on!
        listener.flagDialog.populateReasons();
        // The buttons come from whatever reasons are held (none on a first load), so the user
        // isn't left on the spinner.
        listener.flagDialog.showContent();
    }
}
