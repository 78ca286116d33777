/*
 * Session callback for the splash dashboard step. A loaded session is wrapped in
 * SplashDashboardRunnable and a failure in SplashDashboardErrorRunnable, and each is passed to the
 * fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;

class SplashDashboardListener implements SessionCallback {

	final SplashFragment fragment;

	SplashDashboardListener(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSessionLoaded(final SessionEntity response) {
		fragment.runWhenReady(new SplashDashboardRunnable(this, response));
	}

	@Override
	public void onError(final VolleyError error) {
		fragment.runWhenReady(new SplashDashboardErrorRunnable(this, error));
	}
}
