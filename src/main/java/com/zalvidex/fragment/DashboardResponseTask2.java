/*
 * Copies the start-up dashboard's profile title, post and comment counts, overall thanks count and
 * highly-thanked flag into AppPreferences, reaching the splash fragment and its activity through
 * the listener, then replaces the splash with MainActivity.
 */
package com.zalvidex.fragment;

import com.zalvidex.activity.MainActivity;
import com.zalvidex.entity.DashboardEntity;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;

/**
 * Stores the start-up dashboard's profile summary and opens the main screen in place of the
 * splash.
 */
class DashboardResponseTask2 implements Runnable {

	final SplashDashboardResultListener listener;

	final DashboardEntity dashboardEntity;

	DashboardResponseTask2(SplashDashboardResultListener listener, DashboardEntity dashboardEntity) {
		this.listener = listener;
		this.dashboardEntity = dashboardEntity;
	}

	@Override
	public void run() {
		Logger.logMessage(SplashFragment.TAG + ".dashboardResponseListener()");
		AppPreferences preferences = new AppPreferences(listener.fragment.getActivity());

		// Title and thanks are read only when each level of the chain is non-null; otherwise their
		// setter is skipped, while the post and comment counts are always written.
		if (dashboardEntity.getProfile() != null && dashboardEntity.getProfile().getTitle() != null) {
			preferences.setTitle(dashboardEntity.getProfile().getTitle().getName());
		}
		preferences.setPosts(dashboardEntity.getConversationCount());
		preferences.setComments(dashboardEntity.getRemarkCount());
		if (dashboardEntity.getThankList() != null && dashboardEntity.getThankList().getOverall() != null) {
			preferences.setThanks(dashboardEntity.getThankList().getOverall().getCount());
		}
		if (dashboardEntity.getProfile() != null) {
			preferences.setHighlyThanked(dashboardEntity.getProfile().isHighlyThanked());
		}

		// Finishing the splash activity after starting the main screen takes it off the back
		// stack, so back from MainActivity does not return to the splash.
		listener.fragment.startActivity(MainActivity.createIntent(listener.fragment.getActivity()));
		listener.fragment.getActivity().finish();
	}
}
