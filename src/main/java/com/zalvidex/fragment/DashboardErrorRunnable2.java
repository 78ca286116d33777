/*
 * Handles a failed dashboard request for the onboarding roles screen: logs it, shows the error
 * through ErrorHandler on the fragment's activity, then clears the loading state.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class DashboardErrorRunnable2 implements Runnable {

    final DashboardErrorListener2 parent;
    final VolleyError error;

    /* package */DashboardErrorRunnable2(
        DashboardErrorListener2 parent,
        VolleyError error) {

        this.parent = parent;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(OnboardingRolesFragment.logTag + ".dashboardErrorListener()");
        ErrorHandler.handleError((AppCompatActivity) parent.fragment.getActivity(), error);
        // Turning loading off lets the user act again after the failure.
        OnboardingRolesFragment.setLoading(parent.fragment, false);
    }
}
