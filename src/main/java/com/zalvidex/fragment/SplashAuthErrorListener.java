/*
 * Volley error listener for the splash authorization request. It passes the error in a
 * SplashAuthErrorRunnable to the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SplashAuthErrorListener implements Response.ErrorListener {

	final SplashFragment fragment;

	SplashAuthErrorListener(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		fragment.runWhenReady(new SplashAuthErrorRunnable(this, error));
	}
}
