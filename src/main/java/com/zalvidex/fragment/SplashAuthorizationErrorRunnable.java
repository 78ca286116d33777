/*
 * Deferred task that reports a failed session lookup from SplashAuthorizationListener through
 * ErrorHandler. It does not change the progress indicator.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;

class SplashAuthorizationErrorRunnable implements Runnable {

	final SplashAuthorizationListener owner;

	final VolleyError error;

	SplashAuthorizationErrorRunnable(SplashAuthorizationListener owner, VolleyError error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public void run() {
		ErrorHandler.handleError((AppCompatActivity) owner.fragment.getActivity(), error);
	}
}
