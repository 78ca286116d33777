/*
 * Session callback for the splash notices step. A loaded session becomes a
 * SplashSessionSuccessRunnable and a failure becomes a SplashSessionErrorRunnable, each passed to
 * runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;

class SplashSessionListener implements SessionCallback {

	final SplashFragment fragment;

	SplashSessionListener(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSessionLoaded(final SessionEntity response) {

		fragment.runWhenReady(new SplashSessionSuccessRunnable(this, response));
	}

	@Override
	public void onError(final VolleyError error) {
		fragment.runWhenReady(new SplashSessionErrorRunnable(this, error));
	}
}
