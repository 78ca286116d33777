/*
 * Handles the end of Branch setup on the splash screen. On success it copies the token, origin and
 * handle from the referring parameters into the fragment, and stores the target's cnv value in
 * preferences when a target object is present. It then marks the Branch step resolved and calls
 * proceed. On error it shows a load error only when the network is available, and in either case
 * it hides progress.
 */
package com.zalvidex.fragment;

import org.json.JSONObject;

import io.branch.referral.BranchError;

import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;
import com.zalvidex.util.NetworkUtils;

class SplashBranchInitRunnable implements Runnable {

	final SplashBranchInitListener owner;

	final BranchError error;

	final JSONObject referringParams;

	SplashBranchInitRunnable(SplashBranchInitListener owner, BranchError e, JSONObject r) {
		this.owner = owner;
		this.error = e;
		this.referringParams = r;
	}

	@Override
	public void run() {
		Logger.logMessage(SplashFragment.TAG + ".onInitFinished()");
		if (error == null) {
			// optString gives an empty string for a missing key, so these three fields are not
			// null after this step.
			owner.fragment.deeplink = referringParams.optString("token");
			owner.fragment.originCode = referringParams.optString("origin");
			owner.fragment.referrerId = referringParams.optString("handle");
			JSONObject target = referringParams.optJSONObject("target");

			if (target != null) {
				String cnv = target.optString("cnv");
				new AppPreferences(owner.fragment.getActivity()).setBranchCnv(cnv);
			}

			// the token itself is kept out of the log
			Logger.logMessage(SplashFragment.TAG + "Branch token: "
					+ (owner.fragment.deeplink == null || owner.fragment.deeplink.isEmpty() ? "" : "<hidden>"));
			Logger.logMessage(SplashFragment.TAG + "Branch origin: " + owner.fragment.originCode);
			Logger.logMessage(SplashFragment.TAG + "Branch handle: " + owner.fragment.referrerId);
			Logger.logMessage(SplashFragment.TAG + "Branch target: " + target);

			// The flag is set before proceed so that proceed sees the Branch step as done.
			owner.fragment.branchResolved = true;
			owner.fragment.proceed();
		} else {
			// When offline, no load error is shown; only the progress indicator is hidden.
			if (NetworkUtils.isNetworkAvailable(owner.fragment.getActivity())) {
				owner.fragment.showLoadError();
			}
			owner.fragment.setProgressVisible(false);
		}
	}
}
