package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

/**
 * Error callback for the handle-token request. The error is handled later through runWhenReady.
 */
class SplashTokenErrorListener implements x {

	final SplashFragment fragment;

	SplashTokenErrorListener(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(final ad error) {
		fragment.runWhenReady(new SplashTokenErrorRunnable(this, error));
	}
}
