package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.RootEntity;

/**
 * Success callback for the root request. The entity is stored later through runWhenReady.
 */
class SplashRootListener implements y<RootEntity> {

	final SplashFragment fragment;

	SplashRootListener(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(final RootEntity response) {

		fragment.runWhenReady(new SplashRootRunnable(this, response));
	}
}
