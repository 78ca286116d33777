/*
 * Deferred task for a failed root request on the splash screen. It logs, reports the error through
 * ErrorHandler, and then hides progress. It neither sets adIdResolved nor calls proceed.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class SplashRootErrorRunnable implements Runnable {

	final SplashRootErrorListener owner;

	final VolleyError error;

	SplashRootErrorRunnable(SplashRootErrorListener owner, VolleyError error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public void run() {
		Logger.logMessage(SplashFragment.TAG + ".rootErrorListener()");
		ErrorHandler.handleError((AppCompatActivity) owner.fragment.getActivity(), error);

		owner.fragment.setProgressVisible(false);
	}
}
