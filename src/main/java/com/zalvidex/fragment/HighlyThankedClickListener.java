/*
 * Opens the highly-thanked screen from the profile after logging a "highly-thanked" analytics hit
 * tagged with location "profile". A JSON error only prints a stack trace, and the hit is still
 * sent.
 */
package com.zalvidex.fragment;

import android.view.View;

import com.zalvidex.activity.HighlyThankedActivity;
import com.zalvidex.util.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

class HighlyThankedClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    HighlyThankedClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JSONObject props = new JSONObject();
        try {
            props.put("location", "profile");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker.trackHit(fragment.getActivity(), "highly-thanked", props);

        // Cleared before leaving, as also happens after any request-69 result; the fragment's
        // constructor starts it at true.
        fragment.reloadOnResume = false;

        fragment.startActivity(HighlyThankedActivity.createIntent(fragment.getActivity()));
    }
}
