/*
 * Handles the profile's role-edit click by logging an "edit-profile" analytics hit, then opening
 * ProfileEditActivity with the fragment's current dashboard under request code 69.
 * ProfileFragment.onActivityResult handles that code.
 */
package com.zalvidex.fragment;

import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.zalvidex.activity.ProfileEditActivity;
import com.zalvidex.util.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

class EditProfileClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    EditProfileClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JSONObject props = new JSONObject();
        try {
            props.put("location", "profile");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker.trackHit(fragment.getActivity(), "edit-profile", props);

        // The hit is logged even when no dashboard has loaded yet, but in that case nothing opens.
        if (fragment.dashboard == null) {
            return;
        }

        Intent intent = ProfileEditActivity.createIntent(fragment.getActivity(), fragment.dashboard);

        // On Lollipop and later the activity starts the screen with a scene-transition bundle;
        // earlier versions start it from the fragment without one.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.getActivity());
            fragment.getActivity().startActivityForResult(intent, 69, options.toBundle());
        } else {
            fragment.startActivityForResult(intent, 69);
        }
    }
}
