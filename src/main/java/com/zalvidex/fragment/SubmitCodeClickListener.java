package com.zalvidex.fragment;

import android.view.View;

import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitCodeClickListener implements View.OnClickListener{

    final SecretCodeFragment fragment;

    SubmitCodeClickListener(final SecretCodeFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {


        final AppPreferences preferences = new AppPreferences(fragment.getActivity());

        // The flag selects verifyCode or submitAuthorization for the same binding.code text.
        // SecretCodeAuthorizationListener clears it after a successful authorization response, so
        // later submits take the other branch.
        if (preferences.isAuthorizationBranch()) {
            fragment.verifyCode(fragment.binding.code.getText().toString());
        } else {
            fragment.submitAuthorization(fragment.binding.code.getText().toString());
        }

        JSONObject params = new JSONObject();
        try {
            params.put("location", "onboarding-code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker.trackHit(fragment.getActivity(), "submit", params);
    }
}
