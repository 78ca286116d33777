/*
 * Session callback for the settings screen that wraps each outcome in a task and passes it to the
 * fragment's runWhenReady. A loaded session becomes a SettingsSessionRunnable, which fetches
 * settings, and a failure becomes a SettingsErrorResponseRunnable.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;

class SettingsResponseListener implements SessionCallback {

	final SettingsFragment fragment;

	SettingsResponseListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSessionLoaded(final SessionEntity response) {

		fragment.runWhenReady(new SettingsSessionRunnable(this, response));
	}

	@Override
	public void onError(final VolleyError error) {
		fragment.runWhenReady(new SettingsErrorResponseRunnable(this, error));
	}
}
