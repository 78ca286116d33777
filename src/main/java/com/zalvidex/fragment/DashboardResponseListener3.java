/*
 * Forwards a successful dashboard response to the work status fragment's runWhenReady as a
 * DashboardResponseRunnable3.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.DashboardEntity;

class DashboardResponseListener3 implements com.android.volley.Response.Listener<DashboardEntity> {
    final WorkStatusFragment fragment;

    DashboardResponseListener3(WorkStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final DashboardEntity response) {
        fragment.runWhenReady(new DashboardResponseRunnable3(this, response));
    }
}
