package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.AuthorizationEntity;
import com.zalvidex.util.Logger;

/**
 * Success callback for an invite link opened by a signed-in person: the session now holds the
 * invite, and start-up routes on as without a link (notices, dashboard, main screen).
 */
class SplashAuthorizationExistingListener implements Response.Listener<AuthorizationEntity> {

	final SplashFragment fragment;

	SplashAuthorizationExistingListener(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(final AuthorizationEntity response) {
		Logger.logMessage(SplashFragment.TAG + ".authorizationListener()");
		// The link is used up.
		fragment.deeplink = null;
		fragment.proceed();
	}
}
