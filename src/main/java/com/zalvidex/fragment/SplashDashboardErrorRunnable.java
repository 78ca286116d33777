/*
 * Deferred task that reports a failed session lookup from SplashDashboardListener through
 * ErrorHandler, casting the splash fragment's host activity to AppCompatActivity. Progress is left
 * unchanged.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;

class SplashDashboardErrorRunnable implements Runnable {

	final SplashDashboardListener owner;

	final VolleyError error;

	SplashDashboardErrorRunnable(SplashDashboardListener owner, VolleyError error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public void run() {
		ErrorHandler.handleError((AppCompatActivity) owner.fragment.getActivity(), error);
	}
}
