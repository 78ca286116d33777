package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;

/**
 * Failure path of FieldsRolesSubmitCallback: when no session could be obtained for the submit,
 * shows the error on the fragment's activity and turns the loading state off.
 */
class ShowRequestErrorRunnable implements Runnable {

    final FieldsRolesSubmitCallback parent;
    final VolleyError error;

    /* package */ShowRequestErrorRunnable(
        FieldsRolesSubmitCallback parent,
        VolleyError error) {

        this.parent = parent;
        this.error = error;
    }

    @Override
    public void run() {
        ErrorHandler.handleError((AppCompatActivity) parent.fragment.getActivity(), error);
        OnboardingRolesFragment.setLoading(parent.fragment, false);
    }
}
