/*
 * Deferred task that reports a failed session lookup from SplashSessionListener through
 * ErrorHandler, with the splash fragment's host activity cast to AppCompatActivity.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;

class SplashSessionErrorRunnable implements Runnable {

	final SplashSessionListener owner;

	final VolleyError error;

	SplashSessionErrorRunnable(SplashSessionListener owner, VolleyError error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public void run() {
		ErrorHandler.handleError((AppCompatActivity) owner.fragment.getActivity(), error);
	}
}
