/*
 * Deferred task that reports a session failure seen by SettingsSessionListener through
 * ErrorHandler, with the settings fragment's host activity cast to AppCompatActivity.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;

class SettingsSessionErrorRunnable implements Runnable {

	final SettingsSessionListener owner;

	final VolleyError error;

	SettingsSessionErrorRunnable(SettingsSessionListener owner, VolleyError error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public void run() {
		ErrorHandler.handleError((AppCompatActivity) owner.fragment.getActivity(), error);
	}
}
