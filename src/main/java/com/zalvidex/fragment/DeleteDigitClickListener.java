/*
 * Removes the last character from SecretCodeFragment's code field and records a "delete" analytics
 * hit; the hit is sent even when the field was already empty.
 */
package com.zalvidex.fragment;

import android.view.View;

import com.zalvidex.util.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteDigitClickListener implements View.OnClickListener{

    final SecretCodeFragment fragment;

    DeleteDigitClickListener(final SecretCodeFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        if (fragment.binding.code.length() != 0) {
            // For example, "4821" becomes "482". The length check above keeps an empty field from
            // producing an end index of -1.
            fragment.binding.code.setText(fragment.binding.code.getText().subSequence(0, fragment.binding.code.length() - 1));
        }

        JSONObject params = new JSONObject();
        try {
            params.put("location", "onboarding-code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker.trackHit(fragment.getActivity(), "delete", params);
    }
}
