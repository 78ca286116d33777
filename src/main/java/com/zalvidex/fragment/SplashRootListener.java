/*
 * Volley listener for the splash root response. It passes the returned RootEntity in a
 * SplashRootRunnable to the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.RootEntity;

class SplashRootListener implements Response.Listener<RootEntity> {

	final SplashFragment fragment;

	SplashRootListener(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(final RootEntity response) {

		fragment.runWhenReady(new SplashRootRunnable(this, response));
	}
}
