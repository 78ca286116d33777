/*
 * Volley error callback for a setup request; defers handling to a SetupErrorRunnable2 through the
 * fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SetupErrorListener2 implements Response.ErrorListener {

    final OnboardingRolesFragment fragment;

    /* package */SetupErrorListener2(OnboardingRolesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.runWhenReady(new SetupErrorRunnable2(this, error));
    }
}
