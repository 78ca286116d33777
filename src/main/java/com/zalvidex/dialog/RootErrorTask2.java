/*
 * Reports a failed root request and shows the content layout with whatever reasons are held.
 */
package com.zalvidex.dialog;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class RootErrorTask2 implements Runnable {

    final RootErrorListener2 listener;
    final VolleyError error;

    RootErrorTask2(RootErrorListener2 rootErrorListener, VolleyError requestError){
        listener = rootErrorListener;
        error = requestError;
    }

    @Override
    public void run() {
        Logger.logMessage(FlagDialogFragment.TAG + ".rootErrorListener()");
        // The host activity must be an AppCompatActivity for this cast.
        ErrorHandler.handleError((AppCompatActivity) listener.flagDialog.getActivity(), error);

        // root stays null, so the next loadReasons fetches the root again.
        listener.flagDialog.populateReasons();
        listener.flagDialog.showContent();
    }
}
