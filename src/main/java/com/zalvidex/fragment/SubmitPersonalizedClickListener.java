package com.zalvidex.fragment;

import android.view.View;
import android.widget.LinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

import com.zalvidex.util.AnalyticsTracker;

class SubmitPersonalizedClickListener implements android.view.View.OnClickListener {

    final InviteFragment fragment;
    final int position;
    final LinearLayout layout;
    final float offset;

    SubmitPersonalizedClickListener(InviteFragment fragment, int position, LinearLayout layout, float offset) {
        this.fragment = fragment;
        this.position = position;
        this.layout = layout;
        this.offset = offset;
    }

    @Override
    public void onClick(View v) {
        // Tracked like the anonymous submit, but "type" is "personalized". The location still
        // follows whether conversationUrl is set.
        if (fragment.conversationUrl != null) {
            JSONObject location = new JSONObject();
            try {
                location.put("location", "invite-to-post");
                location.put("type", "personalized");
            } catch (JSONException e) {
                // A failed put is only printed, and the hit is still sent.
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
        // The flag is false here and true in SubmitPersonalizedAltClickListener. The rest of the
        // handler is the same.
        InviteFragment.sendSmsInvite(fragment, false, position);
        fragment.animateYThen(layout, offset + layout.getHeight(), 500L, offset);
    }
}
