package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

class DashboardErrorListener2 implements x {

    final OnboardingRolesFragment fragment;

    /* package */DashboardErrorListener2(OnboardingRolesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ad error) {
        // Deferred through runWhenReady, like the fragment's other listeners.
        fragment.runWhenReady(new DashboardErrorRunnable2(this, error));
    }
}
