/*
 * Volley listener for the splash dashboard response. It passes the dashboard in a
 * DashboardResponseTask2 to the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.DashboardEntity;

class SplashDashboardResultListener implements Response.Listener<DashboardEntity> {

	final SplashFragment fragment;

	SplashDashboardResultListener(SplashFragment fragment) {this.fragment = fragment;}

	@Override
	public void onResponse(final DashboardEntity response) {
		fragment.runWhenReady(new DashboardResponseTask2(this, response));
	}
}
