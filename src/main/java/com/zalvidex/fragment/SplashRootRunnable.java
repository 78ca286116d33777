/*
 * Task that stores the root response on the splash fragment, marks the adIdResolved step done, and
 * calls proceed.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.RootEntity;
import com.zalvidex.util.Logger;

class SplashRootRunnable implements Runnable {

	final SplashRootListener owner;

	final RootEntity entity;

	SplashRootRunnable(SplashRootListener owner, RootEntity entity) {
		this.owner = owner;
		this.entity = entity;
	}

	@Override
	public void run() {
		Logger.logMessage(SplashFragment.TAG + ".rootResponseListener()");
		// The response is stored as received, including null.
		owner.fragment.root = entity;

		owner.fragment.adIdResolved = true;

		owner.fragment.proceed();
	}
}
