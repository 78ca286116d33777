/*
 * Handles a failed logout in SettingsFragment. It logs the failure, hides the progress indicator
 * and reports the error through ErrorHandler with the host activity, leaving the settings screen
 * in place.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class SettingsLogoutErrorTask implements Runnable{

    final SettingsLogoutErrorListener listener;
    final VolleyError requestError;

    SettingsLogoutErrorTask(final SettingsLogoutErrorListener listener, final VolleyError requestError){

        this.listener = listener;
        this.requestError = requestError;
    }

    @Override
    public void run() {

        Logger.logMessage(SettingsFragment.TAG + ".logoutErrorListener()");

        listener.fragment.setProgressVisible(false);

        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), requestError);
    }
}
