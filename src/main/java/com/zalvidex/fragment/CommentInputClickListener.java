/*
 * Sends a comment-input analytics hit with location post-detail on each tap of the comment input.
 */
package com.zalvidex.fragment;

import android.view.View;

import com.zalvidex.util.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

class CommentInputClickListener implements View.OnClickListener {
    final CommentFragment fragment;

    CommentInputClickListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JSONObject data = new JSONObject();
        // If put fails, only the stack trace is printed, and the hit is still sent with the data
        // built so far.
        try {
            data.put("location", "post-detail");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker.trackHit(fragment.getActivity(), "comment-input", data);
    }
}
