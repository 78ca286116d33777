/*
 * Session callback that passes each outcome to the fragment's runWhenReady. Success queues a
 * SettingsSessionSuccessRunnable, which sends the current settings, and failure queues a
 * SettingsSessionErrorRunnable.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;

class SettingsSessionListener implements SessionCallback {

	final SettingsFragment fragment;

	SettingsSessionListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSessionLoaded(final SessionEntity response) {

		fragment.runWhenReady(new SettingsSessionSuccessRunnable(this, response));
	}

	@Override
	public void onError(final VolleyError error) {
		fragment.runWhenReady(new SettingsSessionErrorRunnable(this, error));
	}
}
