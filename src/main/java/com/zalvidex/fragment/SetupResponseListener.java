package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.SetupEntity;

class SetupResponseListener implements y<SetupEntity> {

    final OnboardingRolesFragment fragment;

    /* package */SetupResponseListener(OnboardingRolesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(SetupEntity setup) {
        // The fetched setup is applied later through runWhenReady, not inside this callback.
        fragment.runWhenReady(new SetupResponseRunnable(this, setup));
    }
}
