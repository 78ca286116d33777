package com.zalvidex.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback for the start-up notices. The counters are only a hint, so start-up goes on to
 * the dashboard without them.
 */
class SplashNotificationsErrorListener implements Response.ErrorListener {

	final SplashFragment fragment;

	SplashNotificationsErrorListener(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		fragment.loadStatus();
	}
}
