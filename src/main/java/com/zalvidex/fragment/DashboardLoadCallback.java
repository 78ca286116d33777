package com.zalvidex.fragment;

import com.zalvidex.entity.DashboardEntity;

/**
 * Does not bind the dashboard itself; hands it to runWhenReady wrapped in a DashboardResponseTask.
 */
class DashboardLoadCallback implements com.android.volley.Response.Listener<DashboardEntity> {
    final ProfileFragment fragment;

    DashboardLoadCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(DashboardEntity dashboard) {
        this.fragment.runWhenReady(new DashboardResponseTask(this, dashboard));
    }
}
