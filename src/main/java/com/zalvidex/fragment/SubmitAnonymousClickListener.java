package com.zalvidex.fragment;

import android.view.View;
import android.widget.LinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

import com.zalvidex.util.AnalyticsTracker;

class SubmitAnonymousClickListener implements android.view.View.OnClickListener {

    final InviteFragment fragment;
    final int position;
    final LinearLayout layout;
    final float offset;

    SubmitAnonymousClickListener(InviteFragment fragment, int position, LinearLayout layout, float offset) {
        this.fragment = fragment;
        this.position = position;
        this.layout = layout;
        this.offset = offset;
    }

    @Override
    public void onClick(View v) {
        // Location is "invite-to-post" when a conversationUrl is set, else "invite-to-app". The
        // "type" is always "anonymous".
        if (fragment.conversationUrl != null) {
            JSONObject location = new JSONObject();
            try {
                location.put("location", "invite-to-post");
                location.put("type", "anonymous");
            } catch (JSONException e) {
                // A failed put is only printed, and the hit is still sent with the keys added so
                // far.
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(fragment.getActivity(), "invite-submit", location);
        } else {
            JSONObject location = new JSONObject();
            try {
                location.put("location", "invite-to-app");
                location.put("type", "anonymous");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(fragment.getActivity(), "invite-submit", location);
        }
        // The invite goes to this position's e-mail address before the panel is animated away.
        InviteFragment.loadContact(fragment, position);
        fragment.animateYThen(layout, offset + layout.getHeight(), 500L, offset);
    }
}
