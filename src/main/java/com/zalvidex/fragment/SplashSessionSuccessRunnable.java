/*
 * Task run once the splash session arrives; a null session leaves it with nothing to do. A session
 * that requires onboarding hides the splash spinner, starts NewOnboardingActivity without a
 * transition animation, and finishes the current activity. Any other session requests the notices
 * list from the session's notifications URL with the saved token.
 */
package com.zalvidex.fragment;

import android.view.View;
import android.widget.ProgressBar;

import com.zalvidex.R;
import com.zalvidex.activity.NewOnboardingActivity;
import com.zalvidex.api.NotificationRequests;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.util.AppPreferences;

class SplashSessionSuccessRunnable implements Runnable {

	final SplashSessionListener owner;

	final SessionEntity entity;

	SplashSessionSuccessRunnable(SplashSessionListener owner, SessionEntity entity) {
		this.owner = owner;
		this.entity = entity;
	}

	@Override
	public void run() {
		if (entity != null) {
			if (entity.isRequiresHamletOnboarding()) {
				ProgressBar progressBar = (ProgressBar) owner.fragment.rootView.findViewById(R.id.fragment_splash_progressbar);
				progressBar.setVisibility(View.INVISIBLE);
				owner.fragment.startActivity(NewOnboardingActivity.createIntent(owner.fragment.getActivity(), true));
				// Zero enter and exit animations make the switch to onboarding happen instantly.
				owner.fragment.getActivity().overridePendingTransition(0, 0);
				// Finishing the current activity removes it from the back stack, so Back from
				// onboarding does not return to it.
				owner.fragment.getActivity().finish();
			} else {

				AppPreferences prefs = new AppPreferences(owner.fragment.getActivity());
				// The second argument is passed as null. Replies go to noticesListener and
				// noticesErrorListener under the tag activity_splash.
				NotificationRequests.listNotices(entity.getNotificationsURL(), null, prefs.getSessionToken(), owner.fragment.getActivity(), "activity_splash", owner.fragment.noticesListener, owner.fragment.noticesErrorListener);
			}
		}
	}
}
