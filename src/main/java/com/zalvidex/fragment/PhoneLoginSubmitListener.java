/*
 * Submits the phone number at most once per pending request. codeRequested blocks repeat taps
 * until PhoneLoginSuccessListener or PhoneLoginErrorListener resets it.
 */
package com.zalvidex.fragment;

import android.view.View;

import com.zalvidex.util.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

class PhoneLoginSubmitListener implements View.OnClickListener {
    final PhoneNumberLoginFragment fragment;

    PhoneLoginSubmitListener(PhoneNumberLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.codeRequested) {
            fragment.codeRequested = true;
            JSONObject jsonObject = new JSONObject();
            try {
                // If building the analytics payload fails, the stack trace is printed and the hit
                // is still sent with whatever the object holds.
                jsonObject.put("location", "onboarding-phone");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(fragment.getActivity(), "submit", jsonObject);

            fragment.submitPhone();
        }
    }
}
