package com.zalvidex.activity;

import android.view.View;

/**
 * Opens the onboarding screen that edits the work status; its result comes back to the edit hub.
 */
class ProfileEditStatusClickListener implements View.OnClickListener {

    final ProfileEditActivity activity;

    ProfileEditStatusClickListener(ProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(OnboardingActivity.createEditStatusIntent(activity, activity.dashboard),
                ProfileEditActivity.REQUEST_EDIT);
    }
}
