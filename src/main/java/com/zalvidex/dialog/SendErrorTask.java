/*
 * Reports a failed flag post and returns the dialog to its content layout.
 */
package com.zalvidex.dialog;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class SendErrorTask implements Runnable {

    final SendErrorListener listener;
    final VolleyError error;

    SendErrorTask(SendErrorListener sendErrorListener, VolleyError requestError){
        listener = sendErrorListener;
        error = requestError;
    }

    @Override
    public void run() {
        Logger.logMessage(FlagDialogFragment.TAG + ".flagErrorListener()");

        // The host must be an AppCompatActivity for this cast. showContent then sets contentState
        // back to CONTENT, so Flag can be pressed again.
        ErrorHandler.handleError((AppCompatActivity) listener.flagDialog.getActivity(), error);

        // Reset the dialog and wait for user input
        listener.flagDialog.showContent();
    }

}
