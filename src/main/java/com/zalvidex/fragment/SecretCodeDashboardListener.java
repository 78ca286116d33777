package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.DashboardEntity;

/**
 * Wraps each dashboard response in a SecretCodeDashboardTask and hands it to runWhenReady.
 */
class SecretCodeDashboardListener implements y<DashboardEntity>{

    final SecretCodeFragment fragment;

    SecretCodeDashboardListener(final SecretCodeFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void a(final DashboardEntity dashboardEntity) {

        fragment.runWhenReady(new SecretCodeDashboardTask(this, dashboardEntity));
    }
}
