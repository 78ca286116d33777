/*
 * Handles a failed setup request on the onboarding roles screen: logs it, reports it through
 * ErrorHandler on the fragment's activity, then clears the loading state so the screen responds
 * again.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class SetupErrorRunnable2 implements Runnable {

    final SetupErrorListener2 parent;
    final VolleyError error;

    /* package */SetupErrorRunnable2(
        SetupErrorListener2 parent,
        VolleyError error) {

        this.parent = parent;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(OnboardingRolesFragment.logTag + ".setupErrorListener()");
        ErrorHandler.handleError((AppCompatActivity) parent.fragment.getActivity(), error);
        OnboardingRolesFragment.setLoading(parent.fragment, false);
    }
}
