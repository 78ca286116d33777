package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.DashboardEntity;

/**
 * Success callback for the dashboard fetch. The response is handled by DashboardResponseTask2
 * through runWhenReady.
 */
class SplashDashboardResultListener implements y<DashboardEntity> {

	final SplashFragment fragment;

	SplashDashboardResultListener(SplashFragment fragment) {this.fragment = fragment;}

	@Override
	public void a(final DashboardEntity response) {
		fragment.runWhenReady(new DashboardResponseTask2(this, response));
	}
}
