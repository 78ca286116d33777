package com.zalvidex.fragment;

import android.view.View;

import com.zalvidex.R;
import com.zalvidex.activity.WebViewActivity;
import com.zalvidex.util.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

class LearnMoreClickListener implements android.view.View.OnClickListener {

    final InviteFragment fragment;

    LearnMoreClickListener(InviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A non-null conversationUrl marks an invite to a post, otherwise an invite to the app.
        // Only the "location" value differs between the two branches.
        if (fragment.conversationUrl != null) {
            JSONObject location = new JSONObject();
            try {
                location.put("location", "invite-to-post");
            } catch (JSONException e) {
                // A failed put is only printed, so the hit is still tracked with whatever the
                // object holds.
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(fragment.getActivity(), "learn-more", location);
        } else {
            JSONObject location = new JSONObject();
            try {
                location.put("location", "invite-to-app");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(fragment.getActivity(), "learn-more", location);
        }

        // The info page opens after tracking in both branches.
        fragment.startActivity(WebViewActivity.newIntent(
                fragment.getActivity(),
                "http://www.app-site.example/invite",
                R.string.title_invite_info));
    }
}
