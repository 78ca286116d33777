package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.NoticesEntity;
import com.zalvidex.util.Logger;
import com.zalvidex.util.NotificationCounters;

/**
 * Success callback for the start-up notices: each notice primes the drawer dots and counters,
 * then the dashboard is loaded.
 */
class SplashNoticesListener implements Response.Listener<NoticesEntity> {

	final SplashFragment fragment;

	SplashNoticesListener(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(final NoticesEntity response) {
		Logger.logMessage(SplashFragment.TAG + ".noticesResponseListener()");
		if (response.getNotificationList() != null) {
			for (int i = 0; i < response.getNotificationList().size(); i++) {
				NotificationCounters.updateCounters(fragment.getActivity(), response.getNotificationList().get(i));
			}
		}

		fragment.loadStatus();
	}
}
