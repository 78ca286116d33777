package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.DashboardEntity;

class DashboardResponseListener implements y<DashboardEntity> {

    final OnboardingRolesFragment fragment;

    /* package */DashboardResponseListener(OnboardingRolesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(DashboardEntity dashboard) {
        // The dashboard is handed on through runWhenReady rather than applied in this callback.
        fragment.runWhenReady(new DashboardResponseRunnable(this, dashboard));
    }
}
