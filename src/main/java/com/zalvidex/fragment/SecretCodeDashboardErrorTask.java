/*
 * Handles a failed dashboard load in the secret-code flow. It logs the failure, passes the error
 * to ErrorHandler with the host activity, and hides the progress dialog.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class SecretCodeDashboardErrorTask implements Runnable{

    final SecretCodeDashboardErrorListener listener;
    final VolleyError requestError;

    SecretCodeDashboardErrorTask(final SecretCodeDashboardErrorListener listener, final VolleyError requestError){

        this.listener = listener;
        this.requestError = requestError;
    }

    @Override
    public void run() {

        Logger.logMessage(SecretCodeFragment.TAG + ".dashboardErrorListener()");

        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), requestError);

        // Unlike the success path, the activity is not finished, so the code screen stays open.
        listener.fragment.hideProgressDialog();
    }
}
