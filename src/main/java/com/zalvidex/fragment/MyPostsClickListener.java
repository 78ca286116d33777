/*
 * Records a "posts" analytics hit and opens MyPostsActivity from ProfileFragment. It clears
 * reloadOnResume first, so the next SessionResponseTask reloads without showing the progress
 * state.
 */
package com.zalvidex.fragment;

import android.view.View;

import com.zalvidex.activity.MyPostsActivity;
import com.zalvidex.util.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

class MyPostsClickListener implements View.OnClickListener{

    final ProfileFragment fragment;

    MyPostsClickListener(final ProfileFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JSONObject params = new JSONObject();
        try {
            params.put("location", "profile");
            params.put("state", "default");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker.trackHit(fragment.getActivity(), "posts", params);
        fragment.reloadOnResume = false;

        // Unlike the comments screen, this is a plain startActivity, so no result comes back to
        // the fragment.
        fragment.startActivity(MyPostsActivity.createIntent(
                fragment.getActivity()));
    }
}
