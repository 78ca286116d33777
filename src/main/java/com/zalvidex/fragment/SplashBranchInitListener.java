package com.zalvidex.fragment;

import org.json.JSONObject;

/**
 * Init-finished callback. The parameters and the error are captured and handled through
 * runWhenReady.
 */
class SplashBranchInitListener implements a.a.a.q {

	final SplashFragment fragment;

	SplashBranchInitListener(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(final JSONObject referringParams, final a.a.a.x error) {
		fragment.runWhenReady(new SplashBranchInitRunnable(this, error, referringParams));
	}
}
