/*
 * Volley error listener for the splash root request. It passes the error in a
 * SplashRootErrorRunnable to the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SplashRootErrorListener implements Response.ErrorListener {

	final SplashFragment fragment;

	SplashRootErrorListener(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		fragment.runWhenReady(new SplashRootErrorRunnable(this, error));
	}
}
