/*
 * Receives the DashboardEntity loaded after a secret-code login and wraps it in a
 * SecretCodeDashboardTask passed to fragment.runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.DashboardEntity;

class SecretCodeDashboardListener implements Response.Listener<DashboardEntity>{

    final SecretCodeFragment fragment;

    SecretCodeDashboardListener(final SecretCodeFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onResponse(final DashboardEntity dashboardEntity) {

        fragment.runWhenReady(new SecretCodeDashboardTask(this, dashboardEntity));
    }
}
