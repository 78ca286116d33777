/*
 * Handles a failed dashboard request for OnboardingFieldsFragment. It logs the failure, reports it
 * through ErrorHandler with the host activity cast to AppCompatActivity, and then shows the
 * fragment's empty state.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class DashboardErrorRunnable implements Runnable
{
    final DashboardErrorListener listener;
    final com.android.volley.VolleyError error;

    DashboardErrorRunnable(DashboardErrorListener listener, com.android.volley.VolleyError error)
    {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run()
    {
        Logger.logMessage(OnboardingFieldsFragment.TAG + ".dashboardErrorListener()");
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
        listener.fragment.showEmpty();
    }
}
