/*
 * Handles the feed link in ProfileFragment's empty state. It records a "feed" hit with location
 * profile and state empty, then has MainActivity switch to the COMMUNITY drawer item on its FEED
 * tab.
 */
package com.zalvidex.fragment;

import android.view.View;

import com.zalvidex.action.DrawerItem;
import com.zalvidex.action.MainTab;
import com.zalvidex.activity.MainActivity;
import com.zalvidex.util.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

class FeedNavigationClickListener implements View.OnClickListener{

    final ProfileFragment fragment;

    FeedNavigationClickListener(final ProfileFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JSONObject params = new JSONObject();
        try {
            params.put("location", "profile");
            // The state here is "empty", whereas the posts and comments listeners send "default".
            params.put("state", "empty");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker.trackHit(fragment.getActivity(), "feed", params);

        ((MainActivity) fragment.getActivity()).navigateTo(DrawerItem.COMMUNITY, MainTab.FEED);
    }
}
