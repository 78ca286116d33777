/*
 * Volley error callback that hands the error to the fragment's runWhenReady, wrapped in a
 * DashboardErrorRunnable2, instead of handling it in the network callback.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class DashboardErrorListener2 implements Response.ErrorListener {

    final OnboardingRolesFragment fragment;

    /* package */DashboardErrorListener2(OnboardingRolesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.runWhenReady(new DashboardErrorRunnable2(this, error));
    }
}
