package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

class SetupErrorListener2 implements x {

    final OnboardingRolesFragment fragment;

    /* package */SetupErrorListener2(OnboardingRolesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ad error) {
        // Deferred through runWhenReady, matching the fragment's other response and error
        // listeners.
        fragment.runWhenReady(new SetupErrorRunnable2(this, error));
    }
}
