/*
 * Handles the bottom button shown when a search returns no titles. It logs a this-is-my-title hit
 * tagged onboarding-title or edit-title by whether a setup entity exists, then posts the typed
 * text as a new title through sendTitle.
 */
package com.zalvidex.fragment;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.zalvidex.util.AnalyticsTracker;

class ThisIsMyTitleClickListener implements View.OnClickListener {
    final TitleFragment fragment;

    ThisIsMyTitleClickListener(TitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        //Analytics
        if(fragment.setupEntity != null){
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("location", "onboarding-title");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(fragment.getActivity(), "this-is-my-title", jsonObj);
        }else{
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("location", "edit-title");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(fragment.getActivity(), "this-is-my-title", jsonObj);
        }

        // jobTitle holds the text accepted on the last Done, which can differ from what the field
        // shows now.
        fragment.sendTitle(fragment.jobTitle);
    }
}
