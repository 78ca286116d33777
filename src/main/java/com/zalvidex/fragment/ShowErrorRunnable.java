package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;

/**
 * Reports a session error for a RolesSessionListener: shows it through ErrorHandler on the owner's
 * fragment activity, then turns that fragment's loading state off.
 */
class ShowErrorRunnable implements Runnable {

    final RolesSessionListener owner;
    final VolleyError error;

    /* package */ShowErrorRunnable(RolesSessionListener owner, VolleyError error) {

        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        ErrorHandler.handleError((AppCompatActivity) owner.fragment.getActivity(), error);
        OnboardingRolesFragment.setLoading(owner.fragment, false);
    }
}
