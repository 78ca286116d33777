/*
 * Deferred task that sends a failed settings request's Volley error to ErrorHandler, using the
 * host activity of the fragment held by the owning SettingsResponseListener.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;

class SettingsErrorResponseRunnable implements Runnable {

	final SettingsResponseListener owner;

	final VolleyError error;

	SettingsErrorResponseRunnable(SettingsResponseListener owner, VolleyError error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public void run() {
		// The cast requires an AppCompatActivity host; any other host type throws
		// ClassCastException here.
		ErrorHandler.handleError((AppCompatActivity) owner.fragment.getActivity(), error);
	}
}
