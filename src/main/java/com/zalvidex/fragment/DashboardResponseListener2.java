/*
 * Success callback held by the fragment as titleSelectResponseListener for the title PATCH; it
 * ignores the StatusEntity body and passes a DashboardResponseRunnable2 to runWhenReady.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.StatusEntity;

class DashboardResponseListener2 implements com.android.volley.Response.Listener<StatusEntity> {
    final TitleFragment fragment;

    DashboardResponseListener2(TitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(StatusEntity response) {
        fragment.runWhenReady(new DashboardResponseRunnable2(this));
    }
}
