package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.a.b.ad;
import com.zalvidex.util.ErrorHandler;

class SplashSessionErrorRunnable implements Runnable {

	final SplashSessionListener owner;

	final ad error;

	SplashSessionErrorRunnable(SplashSessionListener owner, ad error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public void run() {
		// Only reports the error. Progress visibility is not changed on this path.
		ErrorHandler.handleError((AppCompatActivity) owner.fragment.getActivity(), error);
	}
}
