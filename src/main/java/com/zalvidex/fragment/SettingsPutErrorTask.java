/*
 * Handles a failed settings update in SettingsFragment. It logs the failure, hides the progress
 * indicator and passes the error to ErrorHandler with the host activity. The fragment's settings
 * and views are not rolled back here.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class SettingsPutErrorTask implements Runnable{

    final SettingsPutErrorListener listener;
    final VolleyError requestError;

    SettingsPutErrorTask(final SettingsPutErrorListener listener, final VolleyError requestError){

        this.listener = listener;
        this.requestError = requestError;
    }

    @Override
    public void run() {
        Logger.logMessage(SettingsFragment.TAG + ".putSettingsErrorListener()");
        listener.fragment.setProgressVisible(false);

        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), requestError);
    }
}
