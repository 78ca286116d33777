/*
 * Handles a failed session load on the onboarding fields screen. The error goes to ErrorHandler
 * with the host activity, and then the fragment shows its empty state.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.util.ErrorHandler;

class OnboardingErrorRunnable implements Runnable {
    final OnboardingSessionListener listener;
    final com.android.volley.VolleyError error;

    OnboardingErrorRunnable(OnboardingSessionListener listener, com.android.volley.VolleyError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
        listener.fragment.showEmpty();
    }
}
