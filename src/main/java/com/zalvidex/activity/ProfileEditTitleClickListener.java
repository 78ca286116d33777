package com.zalvidex.activity;

import android.view.View;

/**
 * Opens the onboarding screen that edits the job title; its result comes back to the edit hub.
 */
class ProfileEditTitleClickListener implements View.OnClickListener {

    final ProfileEditActivity activity;

    ProfileEditTitleClickListener(ProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(OnboardingActivity.createEditTitleIntent(activity),
                ProfileEditActivity.REQUEST_EDIT);
    }
}
