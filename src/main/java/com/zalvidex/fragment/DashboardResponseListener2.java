package com.zalvidex.fragment;

import com.zalvidex.entity.StatusEntity;

class DashboardResponseListener2 implements com.a.b.y<StatusEntity> {
    final TitleFragment fragment;

    DashboardResponseListener2(TitleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The response body is not read; only a successful response matters.
     */
    @Override
    public void a(StatusEntity response) {
        fragment.runWhenReady(new DashboardResponseRunnable2(this));
    }
}
