package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

/**
 * Error callback for the authorization request. The error is handled later through runWhenReady.
 */
class SplashAuthErrorListener implements x {

	final SplashFragment fragment;

	SplashAuthErrorListener(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(final ad error) {
		fragment.runWhenReady(new SplashAuthErrorRunnable(this, error));
	}
}
