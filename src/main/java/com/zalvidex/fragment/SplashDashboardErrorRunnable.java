package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.a.b.ad;
import com.zalvidex.util.ErrorHandler;

class SplashDashboardErrorRunnable implements Runnable {

	final SplashDashboardListener owner;

	final ad error;

	SplashDashboardErrorRunnable(SplashDashboardListener owner, ad error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public void run() {
		// Only reports the session failure. The dashboard is not requested and progress is left
		// unchanged.
		ErrorHandler.handleError((AppCompatActivity) owner.fragment.getActivity(), error);
	}
}
