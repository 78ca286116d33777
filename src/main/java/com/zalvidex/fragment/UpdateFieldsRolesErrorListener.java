package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Volley error callback for the sub-fields and roles update; defers handling to an
 * UpdateFieldsRolesErrorRunnable through the fragment's runWhenReady.
 */
class UpdateFieldsRolesErrorListener implements Response.ErrorListener {

    final OnboardingRolesFragment fragment;

    /* package */UpdateFieldsRolesErrorListener(OnboardingRolesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.runWhenReady(new UpdateFieldsRolesErrorRunnable(this, error));
    }
}
