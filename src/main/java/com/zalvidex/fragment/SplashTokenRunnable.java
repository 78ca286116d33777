/*
 * Task that saves the handle token from the response in preferences and registers the user with
 * analytics using that token and the device id. It then sets the origin code when one is present
 * and calls proceed.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.HandleTokenEntity;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;

class SplashTokenRunnable implements Runnable {

	final SplashTokenListener owner;

	final HandleTokenEntity entity;

	SplashTokenRunnable(SplashTokenListener owner, HandleTokenEntity entity) {
		this.owner = owner;
		this.entity = entity;
	}

	@Override
	public void run() {
		Logger.logMessage(SplashFragment.TAG + ".handleTokenResponseListener()");
		AppPreferences prefs = new AppPreferences(owner.fragment.getActivity());
		prefs.setHandleToken(entity.getHandleToken());

		AnalyticsTracker.registerUser(owner.fragment.getActivity(), prefs.getHandleToken(), prefs.getDeviceId());
		// An empty originCode, as the Branch step sets it when the origin key is missing, still
		// passes this check.
		if (owner.fragment.originCode != null) {
			AnalyticsTracker.setOriginCode(owner.fragment.getActivity(), owner.fragment.originCode);
		}

		owner.fragment.proceed();
	}
}
