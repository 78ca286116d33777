/*
 * Deferred task for a failed handle token request. It logs, reports the error through
 * ErrorHandler, and then hides progress, without calling proceed.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class SplashTokenErrorRunnable implements Runnable {

	final SplashTokenErrorListener owner;

	final VolleyError error;

	SplashTokenErrorRunnable(SplashTokenErrorListener owner, VolleyError error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public void run() {
		Logger.logMessage(SplashFragment.TAG + ".handleTokenErrorListener()");
		ErrorHandler.handleError((AppCompatActivity) owner.fragment.getActivity(), error);

		owner.fragment.setProgressVisible(false);
	}
}
