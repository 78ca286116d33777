/*
 * Task run when a session arrives for saving settings. It cancels pending requests tagged
 * fragment_settings, shows progress, and passes the fragment's current settings object to
 * SettingsApi.putSettings at the session's settings URL. Replies go to statusListener and
 * statusErrorListener.
 */
package com.zalvidex.fragment;

import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.api.SettingsApi;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;

class SettingsSessionSuccessRunnable implements Runnable {

	final SettingsSessionListener owner;

	final SessionEntity entity;

	SettingsSessionSuccessRunnable(SettingsSessionListener owner, SessionEntity entity) {
		this.owner = owner;
		this.entity = entity;
	}

	@Override
	public void run() {
		Logger.logMessage(SettingsFragment.TAG + ".sessionResponseListener()");
		// A null session ends the task before any cancel or request.
		if (entity == null) {
			return;
		}
		if (owner.fragment.rootView != null) {


			// Requests still pending under this tag, such as a fetch started by
			// SettingsSessionRunnable, are cancelled before the save is sent.
			BetterCompanyApplication.getInstance().cancelPendingRequests("fragment_settings");

			owner.fragment.setProgressVisible(true);

			AppPreferences prefs = new AppPreferences(owner.fragment.getActivity());
			SettingsApi.putSettings(entity.getSettingsURL(), owner.fragment.statusListener,
					owner.fragment.statusErrorListener, owner.fragment.settings, prefs.getSessionToken(),
					owner.fragment.getActivity(), "fragment_settings");
		}
	}
}
