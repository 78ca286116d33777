/*
 * Handles a failed sub-fields and roles update: logs it, shows the error through ErrorHandler on
 * the fragment's activity, then clears the loading state so the user can retry.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class UpdateFieldsRolesErrorRunnable implements Runnable {

    final UpdateFieldsRolesErrorListener parent;
    final VolleyError error;

    /* package */UpdateFieldsRolesErrorRunnable(
        UpdateFieldsRolesErrorListener parent,
        VolleyError error) {

        this.parent = parent;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(OnboardingRolesFragment.logTag + ".updateFieldsRolesErrorListener()");
        ErrorHandler.handleError((AppCompatActivity) parent.fragment.getActivity(), error);
        OnboardingRolesFragment.setLoading(parent.fragment, false);
    }
}
