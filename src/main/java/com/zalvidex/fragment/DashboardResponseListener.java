/*
 * Volley success callback for a dashboard request; passes the DashboardEntity to a
 * DashboardResponseRunnable through the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.DashboardEntity;

class DashboardResponseListener implements Response.Listener<DashboardEntity> {

    final OnboardingRolesFragment fragment;

    /* package */DashboardResponseListener(OnboardingRolesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(DashboardEntity dashboard) {
        fragment.runWhenReady(new DashboardResponseRunnable(this, dashboard));
    }
}
