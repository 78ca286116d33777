package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.AuthorizationEntity;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;

/**
 * Success callback for an invite link opened before sign-in. The reply is the setup the invite
 * belongs to; it is stored with the branch flag, so sign-in goes through that setup, and start-up
 * routes on as without a link (to the introduction).
 */
class SplashAuthorizationBranchListener implements Response.Listener<AuthorizationEntity> {

	final SplashFragment fragment;

	SplashAuthorizationBranchListener(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(final AuthorizationEntity response) {
		Logger.logMessage(SplashFragment.TAG + ".branchAuthorizationListener()");
		AppPreferences preferences = new AppPreferences(fragment.getActivity());
		preferences.setSetupUrl(response.getLocation());
		preferences.setAuthorizationBranch(true);

		// The link is used up.
		fragment.deeplink = null;
		fragment.proceed();
	}
}
