/*
 * Task run once a session arrives on the splash screen. If the session is non-null and the
 * fragment still has a root view, it requests the dashboard from the session's dashboard URL with
 * the saved session token.
 */
package com.zalvidex.fragment;

import com.zalvidex.api.UserApi;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;

class SplashDashboardRunnable implements Runnable {

	final SplashDashboardListener owner;

	final SessionEntity entity;

	SplashDashboardRunnable(SplashDashboardListener owner, SessionEntity entity) {
		this.owner = owner;
		this.entity = entity;
	}

	@Override
	public void run() {
		Logger.logMessage(SplashFragment.TAG + ".sessionResponseListener()");
		if (entity == null) {
			return;
		}
		if (owner.fragment.rootView != null) {


			AppPreferences prefs = new AppPreferences(owner.fragment.getActivity());
			// The request is tagged activity_splash, and results go to dashboardListener and
			// dashboardErrorListener.
			UserApi.fetchDashboard(entity.getDashboardURL(), prefs.getSessionToken(), owner.fragment.getActivity(), "activity_splash", owner.fragment.dashboardListener, owner.fragment.dashboardErrorListener);
		}
	}
}
