/*
 * Deferred task for a failed settings load. It logs the event, switches the settings fragment to
 * its empty state, and then reports the Volley error through ErrorHandler.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class SettingsErrorRunnable implements Runnable {

	final SettingsLoadErrorListener owner;

	final VolleyError error;

	SettingsErrorRunnable(SettingsLoadErrorListener owner, VolleyError error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public void run() {
		Logger.logMessage(SettingsFragment.TAG + ".getSettingsErrorListener()");
		owner.fragment.showEmpty();
		// The cast requires the host to be an AppCompatActivity.
		ErrorHandler.handleError((AppCompatActivity) owner.fragment.getActivity(), error);
	}
}
