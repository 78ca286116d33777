package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

/**
 * Error callback for the root request. The error is handled later through runWhenReady.
 */
class SplashRootErrorListener implements x {

	final SplashFragment fragment;

	SplashRootErrorListener(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(final ad error) {
		fragment.runWhenReady(new SplashRootErrorRunnable(this, error));
	}
}
