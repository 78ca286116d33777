/*
 * Asks SecretCodeFragment to request a new authorization code, then records a "code-resend"
 * analytics hit with location onboarding-code.
 */
package com.zalvidex.fragment;

import android.view.View;

import com.zalvidex.util.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

class ResendCodeClickListener implements View.OnClickListener{

    final SecretCodeFragment fragment;

    ResendCodeClickListener(final SecretCodeFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {

        fragment.requestAuthorizationCode();

        JSONObject params = new JSONObject();
        try {
            params.put("location", "onboarding-code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker.trackHit(fragment.getActivity(), "code-resend", params);
    }
}
