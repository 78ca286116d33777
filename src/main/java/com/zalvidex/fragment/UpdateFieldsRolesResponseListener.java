package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.StatusEntity;

/**
 * Volley success callback for the sub-fields and roles update. It ignores the StatusEntity body
 * and schedules UpdateFieldsRolesResponseRunnable through the fragment's runWhenReady.
 */
class UpdateFieldsRolesResponseListener implements Response.Listener<StatusEntity> {

    final OnboardingRolesFragment fragment;

    /* package */UpdateFieldsRolesResponseListener(OnboardingRolesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(StatusEntity status) {
        fragment.runWhenReady(new UpdateFieldsRolesResponseRunnable(this));
    }
}
