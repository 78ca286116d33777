package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.StatusEntity;

class UpdateFieldsRolesResponseListener implements y<StatusEntity> {

    final OnboardingRolesFragment fragment;

    /* package */UpdateFieldsRolesResponseListener(OnboardingRolesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(StatusEntity status) {
        // The status value is ignored. The arrival of a response alone triggers the follow-up.
        fragment.runWhenReady(new UpdateFieldsRolesResponseRunnable(this));
    }
}
