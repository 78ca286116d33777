package com.zalvidex.fragment;

import android.view.View;
import android.widget.LinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

import com.zalvidex.util.AnalyticsTracker;

class SubmitPersonalizedAltClickListener implements android.view.View.OnClickListener {

    final InviteFragment fragment;
    final int position;
    final LinearLayout layout;
    final float offset;

    SubmitPersonalizedAltClickListener(InviteFragment fragment, int position, LinearLayout layout, float offset) {
        this.fragment = fragment;
        this.position = position;
        this.layout = layout;
        this.offset = offset;
    }

    @Override
    public void onClick(View v) {
        // Tracked the same way as SubmitPersonalizedClickListener, with "type" "personalized" and
        // the location chosen by whether conversationUrl is set.
        if (fragment.conversationUrl != null) {
            JSONObject location = new JSONObject();
            try {
                location.put("location", "invite-to-post");
                location.put("type", "personalized");
            } catch (JSONException e) {
                // A failed put is only printed, and the hit still goes out.
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(fragment.getActivity(), "invite-submit", location);
        } else {
            JSONObject location = new JSONObject();
            try {
                location.put("location", "invite-to-app");
                location.put("type", "personalized");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(fragment.getActivity(), "invite-submit", location);
        }
        // Differs from SubmitPersonalizedClickListener only in passing true here. The panel still
        // animates away afterwards.
        InviteFragment.sendSmsInvite(fragment, true, position);
        fragment.animateYThen(layout, offset + layout.getHeight(), 500L, offset);
    }
}
