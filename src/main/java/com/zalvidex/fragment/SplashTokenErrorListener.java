/*
 * Volley error listener for the handle token request. It passes the error in a
 * SplashTokenErrorRunnable to the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SplashTokenErrorListener implements Response.ErrorListener {

	final SplashFragment fragment;

	SplashTokenErrorListener(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		fragment.runWhenReady(new SplashTokenErrorRunnable(this, error));
	}
}
