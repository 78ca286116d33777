/*
 * Logs a failed dashboard request for OnboardingIntroFragment and reports it through ErrorHandler.
 * dashboardEntity stays null, so for an existing user IntroTimeoutRunnable only sets
 * navigateWhenDataReady and does not navigate.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class IntroDashboardErrorRunnable implements Runnable
{
    final IntroDashboardErrorListener listener;
    final com.android.volley.VolleyError error;

    IntroDashboardErrorRunnable(IntroDashboardErrorListener listener, com.android.volley.VolleyError error)
    {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run()
    {
        Logger.logMessage(OnboardingIntroFragment.TAG + ".dashboardErrorListener()");
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
    }
}
