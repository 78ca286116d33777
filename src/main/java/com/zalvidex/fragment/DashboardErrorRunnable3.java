/*
 * Recovers the work status screen after a failed dashboard request: it stops the loading state,
 * reports the error, and clears the saving flag.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class DashboardErrorRunnable3 implements Runnable {
    final DashboardErrorListener3 listener;
    final com.android.volley.VolleyError response;

    DashboardErrorRunnable3(DashboardErrorListener3 listener, com.android.volley.VolleyError response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        Logger.logMessage(WorkStatusFragment.TAG + ".dashboardErrorListener()");
        WorkStatusFragment.setLoading(listener.fragment, false);
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), response);
        // saving is also reset on the success path in DashboardResponseRunnable3, so either
        // outcome leaves the flag false.
        listener.fragment.saving = false;
    }
}
