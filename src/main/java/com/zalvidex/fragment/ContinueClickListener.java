/*
 * Handles a tap on the bottom button while a suggestion list is shown. It first records a
 * this-is-my-title analytics hit, tagged onboarding-title when the fragment has a setup entity and
 * edit-title otherwise. It then either posts the typed job title as a new title or saves the
 * suggestion the user picked.
 */
package com.zalvidex.fragment;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.zalvidex.util.AnalyticsTracker;

class ContinueClickListener implements View.OnClickListener {
    final TitleFragment fragment;

    ContinueClickListener(TitleFragment fragment) {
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

        // Only a row tap in onTitleClicked sets selectedTitle here, because every search result
        // clears it first. With no row picked, the text accepted on Done, kept in jobTitle, is
        // sent instead.
        if (fragment.selectedTitle == null) {
            fragment.sendTitle(fragment.jobTitle);
        }
        else {
            fragment.updateSelectedTitle();
        }
    }
}
