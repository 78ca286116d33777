/*
 * Handles the back button on the SecretCodeFragment screen by recording a "back" analytics hit and
 * then finishing the host activity.
 */
package com.zalvidex.fragment;

import android.view.View;

import com.zalvidex.util.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

class BackClickListener2 implements View.OnClickListener{

    final SecretCodeFragment fragment;

    BackClickListener2(final SecretCodeFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {

        JSONObject params = new JSONObject();
        try {
            params.put("location", "onboarding-code");
        } catch (JSONException e) {
            // If the put fails, the trace is printed and the hit is still sent with an empty
            // params object.
            e.printStackTrace();
        }
        AnalyticsTracker.trackHit(fragment.getActivity(), "back", params);

        fragment.getActivity().finish();
    }
}
