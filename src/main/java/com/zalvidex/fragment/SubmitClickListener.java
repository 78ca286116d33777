/*
 * Handles the submit tap on OnboardingFieldsFragment. It picks the next screen first and then
 * records a "submit" analytics hit. With a setup, or for an existing user, it pushes
 * WorkStatusFragment onto the back stack; otherwise it opens ConfirmEditsActivity for a result.
 * The analytics location depends only on whether a setup is present.
 */
package com.zalvidex.fragment;

import android.content.Intent;
import android.view.View;

import com.zalvidex.R;
import com.zalvidex.activity.ConfirmEditsActivity;
import com.zalvidex.util.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitClickListener implements View.OnClickListener
{
    final OnboardingFieldsFragment fragment;

    SubmitClickListener(OnboardingFieldsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        // Slide animations cover enter, exit, pop-enter and pop-exit. addToBackStack lets back
        // return to this list.
        if (fragment.setup != null)
        {
            WorkStatusFragment frag = WorkStatusFragment.newInstance(fragment.setup, fragment.dashboard, fragment.titleUrl);
            fragment.getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                    .replace(R.id.activity_onboarding_content, frag, WorkStatusFragment.TAG)
                    .addToBackStack(null)
                    .commit();
        }
        else if (fragment.existingUser)
        {
            // Reached when no setup is loaded but existingUser is true, so setup is passed as null
            // here.
            WorkStatusFragment frag = WorkStatusFragment.newInstance(fragment.setup, fragment.dashboard, fragment.titleUrl);
            fragment.getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                    .replace(R.id.activity_onboarding_content, frag, WorkStatusFragment.TAG)
                    .addToBackStack(null)
                    .commit();
        }
        else
        {
            // With neither a setup nor an existing user, the result comes back to this fragment's
            // onActivityResult.
            Intent i = ConfirmEditsActivity.createIntent(fragment.getActivity());
            // 77 is the request code for the confirm-edits screen
            fragment.startActivityForResult(i, 77);
        }

        // The hit is sent after navigation has started. Because the location depends only on
        // setup, an existing user without a setup is tagged edit-fields.
        if (fragment.setup != null)
        {
            JSONObject data = new JSONObject();

            try
            {
                data.put("location", "onboarding-fields");
            }
            catch (JSONException e)
            {
                // put throws only for a null key or a non-finite number, so the hit is sent
                // regardless.
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(fragment.getActivity(), "submit", data);
        }
        else
        {
            JSONObject data = new JSONObject();

            try
            {
                data.put("location", "edit-fields");
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(fragment.getActivity(), "submit", data);
        }
    }
}
