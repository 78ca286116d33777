/*
 * Task that, given a non-null session, sends the stored invite authorization payload to the
 * session's authentication URL with the saved session token. Replies go to the fragment's
 * authorizationListener and branchListener under the request tag activity_splash.
 */
package com.zalvidex.fragment;

import com.zalvidex.api.AuthRequests;
import com.zalvidex.entity.SessionEntity;

class SplashAuthorizationSuccessRunnable implements Runnable {

	final SplashAuthorizationListener owner;

	final SessionEntity entity;

	SplashAuthorizationSuccessRunnable(SplashAuthorizationListener owner, SessionEntity entity) {
		this.owner = owner;
		this.entity = entity;
	}

	@Override
	public void run() {
		if (entity != null) {
			AuthRequests.sendInviteAuthentication(entity.getAuthenticationURL(), owner.entity,
					owner.helper.getSessionToken(), owner.fragment.getActivity(), "activity_splash",
					owner.fragment.authorizationListener, owner.fragment.branchListener);
		}
	}
}
