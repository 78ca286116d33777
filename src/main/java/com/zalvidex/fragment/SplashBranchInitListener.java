/*
 * Branch referral init callback for the splash screen. It passes the referring parameters and any
 * error in a SplashBranchInitRunnable to the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import org.json.JSONObject;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

class SplashBranchInitListener implements Branch.BranchReferralInitListener {

	final SplashFragment fragment;

	SplashBranchInitListener(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onInitFinished(final JSONObject referringParams, final BranchError error) {
		fragment.runWhenReady(new SplashBranchInitRunnable(this, error, referringParams));
	}
}
