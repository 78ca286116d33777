/*
 * Task run once a session arrives for the settings screen. It shows progress and requests the
 * settings from the session's settings URL with the saved session token, and settingsListener or
 * settingsErrorListener receives the result.
 */
package com.zalvidex.fragment;

import com.zalvidex.api.SettingsApi;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;

class SettingsSessionRunnable implements Runnable {

	final SettingsResponseListener owner;

	final SessionEntity entity;

	SettingsSessionRunnable(SettingsResponseListener owner, SessionEntity entity) {
		this.owner = owner;
		this.entity = entity;
	}

	@Override
	public void run() {
		Logger.logMessage(SettingsFragment.TAG + ".sessionResponseListener()");
		// A null session gives no URL to load from, so the task ends without a request.
		if (entity == null) {
			return;
		}
		// Without a root view, the task neither shows progress nor sends a request.
		if(owner.fragment.rootView != null) {
			owner.fragment.showProgress();

			AppPreferences prefs = new AppPreferences(owner.fragment.getActivity());
			// The tag fragment_settings is the same one that SettingsSessionSuccessRunnable
			// cancels before it sends a save.
			SettingsApi.fetchSettings(entity.getSettingsURL(), owner.fragment.settingsListener,
					owner.fragment.settingsErrorListener, prefs.getSessionToken(), owner.fragment.getActivity(),
					"fragment_settings");
		}
	}
}
