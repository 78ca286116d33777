package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.a.b.ad;
import com.zalvidex.util.ErrorHandler;

class SplashAuthorizationErrorRunnable implements Runnable {

	final SplashAuthorizationListener owner;

	final ad error;

	SplashAuthorizationErrorRunnable(SplashAuthorizationListener owner, ad error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public void run() {
		// Only reports the error. Progress is not hidden here, unlike the token and root error
		// paths.
		ErrorHandler.handleError((AppCompatActivity) owner.fragment.getActivity(), error);
	}
}
