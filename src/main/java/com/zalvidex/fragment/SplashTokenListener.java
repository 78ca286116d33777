package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.HandleTokenEntity;

/**
 * Success callback for the handle-token request. The response is applied later through
 * runWhenReady.
 */
class SplashTokenListener implements y<HandleTokenEntity> {

	final SplashFragment fragment;

	SplashTokenListener(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(final HandleTokenEntity response) {

		fragment.runWhenReady(new SplashTokenRunnable(this, response));
	}
}
