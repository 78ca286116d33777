/*
 * Logs a failed setup request for OnboardingIntroFragment and reports it through ErrorHandler.
 * setupEntity stays null, so for a new user IntroTimeoutRunnable waits instead of navigating.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class IntroSetupErrorRunnable implements Runnable
{
    final IntroSetupErrorListener listener;
    final com.android.volley.VolleyError error;

    IntroSetupErrorRunnable(IntroSetupErrorListener listener, com.android.volley.VolleyError error)
    {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run()
    {
        Logger.logMessage(OnboardingIntroFragment.TAG + ".setupErrorListener()");
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
    }
}
