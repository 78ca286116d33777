/*
 * Deferred handling for a failed title search. The error goes to ErrorHandler. If the result marks
 * the title as banned, a not-allowed analytics hit is logged and the bottom bar becomes the same
 * red not-allowed banner that handleTitleList shows for a single forbidden title. Every path ends
 * with showContent, which hides the progress frame.
 */
package com.zalvidex.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalvidex.R;
import com.zalvidex.util.AnalyticsTracker;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class TitleListErrorRunnable implements Runnable {
    final com.android.volley.VolleyError error;
    final TitleListErrorListener listener;

    TitleListErrorRunnable(TitleListErrorListener listener,com.android.volley.VolleyError error) {
        this.error = error;
        this.listener=listener;
    }

    @Override
    public void run() {
        Logger.logMessage(TitleFragment.TAG + ".getTitleListErrorListener()");
        // The result of handleError is dereferenced directly, and its isTitleBanned flag alone
        // chooses the banner path.
        if (ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error).isTitleBanned()) {
            // The analytics location is onboarding-title with a setup entity and edit-title
            // otherwise.
            if (listener.fragment.setupEntity != null) {
                JSONObject jsonObj = new JSONObject();
                try {
                    jsonObj.put("location", "onboarding-title");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(listener.fragment.getActivity(), "not-allowed", jsonObj);
            } else {
                JSONObject jsonObj = new JSONObject();
                try {
                    jsonObj.put("location", "edit-title");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AnalyticsTracker.trackHit(listener.fragment.getActivity(), "not-allowed", jsonObj);
            }
            // The binding is used without a null check, so the view must still exist when this
            // runs.
            listener.fragment.binding.doneTitle.setText(R.string.fragment_onboarding_titles_not_allowed);
            listener.fragment.binding.done.setBackgroundColor(ContextCompat.getColor(
                listener.fragment.getActivity(),
                R.color.onboarding_bottom_red));
            listener.fragment.binding.done.setVisibility(View.VISIBLE);
            listener.fragment.binding.doneIcon.setVisibility(View.GONE);
            // With no click handler, the banned text cannot be submitted from the bar.
            listener.fragment.binding.done.setOnClickListener(null);

        }
        // Runs whether or not the title was banned, ending the progress state started by
        // createTitle.
        listener.fragment.showContent();
    }
}
