/*
 * Volley listener for the handle token response. It passes the response in a SplashTokenRunnable
 * to the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.HandleTokenEntity;

class SplashTokenListener implements Response.Listener<HandleTokenEntity> {

	final SplashFragment fragment;

	SplashTokenListener(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(final HandleTokenEntity response) {

		fragment.runWhenReady(new SplashTokenRunnable(this, response));
	}
}
