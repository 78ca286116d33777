package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

/**
 * Error callback for the start-up dashboard: the error is reported and the spinner stops; start-up
 * goes no further.
 */
class SplashDashboardErrorListener implements Response.ErrorListener {

	final SplashFragment fragment;

	SplashDashboardErrorListener(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		Logger.logMessage(SplashFragment.TAG + ".dashboardErrorListener()");
		ErrorHandler.handleError((AppCompatActivity) fragment.getActivity(), error);
		fragment.setProgressVisible(false);
	}
}
