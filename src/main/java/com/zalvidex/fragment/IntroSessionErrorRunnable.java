/*
 * Reports a failed session load for OnboardingIntroFragment through ErrorHandler, with the host
 * activity cast to AppCompatActivity. Unlike the setup and dashboard error runnables, it writes no
 * log line.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;

class IntroSessionErrorRunnable implements Runnable
{
    final IntroSessionListener listener;
    final com.android.volley.VolleyError error;

    IntroSessionErrorRunnable(IntroSessionListener listener, com.android.volley.VolleyError error)
    {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run()
    {
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
    }
}
