/*
 * Deferred task for a failed splash authorization request. It logs, reports the Volley error
 * through ErrorHandler, and then hides the splash progress indicator.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class SplashAuthErrorRunnable implements Runnable {

	final SplashAuthErrorListener owner;

	final VolleyError error;

	SplashAuthErrorRunnable(SplashAuthErrorListener owner, VolleyError error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public void run() {
		Logger.logMessage(SplashFragment.TAG + ".authorizationBranchErrorResponseListener()");
		ErrorHandler.handleError((AppCompatActivity) owner.fragment.getActivity(), error);

		// Progress is hidden after error handling, since this path never calls proceed and would
		// otherwise leave the spinner running.
		owner.fragment.setProgressVisible(false);
	}
}
