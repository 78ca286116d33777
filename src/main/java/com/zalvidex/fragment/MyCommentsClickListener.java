/*
 * Records a "comments" analytics hit and then opens MyCommentsActivity from ProfileFragment for a
 * result. The fragment's reloadOnResume flag is cleared before the launch.
 */
package com.zalvidex.fragment;

import android.view.View;

import com.zalvidex.activity.MyCommentsActivity;
import com.zalvidex.util.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

class MyCommentsClickListener implements View.OnClickListener{

    final ProfileFragment fragment;

    MyCommentsClickListener(final ProfileFragment fragment){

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
        AnalyticsTracker.trackHit(fragment.getActivity(), "comments", params);
        // With the flag false, the next SessionResponseTask skips showProgressState and then sets
        // the flag back to true.
        fragment.reloadOnResume = false;


        // Request code 71 is the value the fragment's onActivityResult receives for this launch.
        fragment.startActivityForResult(MyCommentsActivity.createIntent(
                fragment.getActivity()), 71);

    }
}
