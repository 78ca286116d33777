/*
 * Session callback for the splash invite flow. It keeps the authorization payload and the
 * preferences helper that the success task needs once the session arrives. Success queues
 * SplashAuthorizationSuccessRunnable and failure queues SplashAuthorizationErrorRunnable, both
 * through runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.AuthorizationSendEntity;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.util.AppPreferences;

class SplashAuthorizationListener implements SessionCallback {

	final SplashFragment fragment;

	/**
	 * The payload that the success task sends to the session's authentication URL.
	 */
	final AuthorizationSendEntity entity;

	/**
	 * Supplies the session token for that request.
	 */
	final AppPreferences helper;

	SplashAuthorizationListener(SplashFragment fragment, AuthorizationSendEntity entity, AppPreferences helper) {
		this.fragment = fragment;
		this.entity = entity;
		this.helper = helper;
	}

	@Override
	public void onSessionLoaded(final SessionEntity response) {
		fragment.runWhenReady(new SplashAuthorizationSuccessRunnable(this, response));
	}

	@Override
	public void onError(final VolleyError error) {
		fragment.runWhenReady(new SplashAuthorizationErrorRunnable(this, error));
	}
}
