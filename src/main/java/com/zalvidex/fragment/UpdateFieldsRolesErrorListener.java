package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

class UpdateFieldsRolesErrorListener implements x {

    final OnboardingRolesFragment fragment;

    /* package */UpdateFieldsRolesErrorListener(OnboardingRolesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ad error) {
        // The error is handed on through runWhenReady rather than handled in this callback.
        fragment.runWhenReady(new UpdateFieldsRolesErrorRunnable(this, error));
    }
}
