package com.zalvidex.activity;

import android.view.View;

/**
 * Opens the onboarding screen that edits the career fields and roles; its result comes back to the edit hub.
 */
class ProfileEditRolesClickListener implements View.OnClickListener {

    final ProfileEditActivity activity;

    ProfileEditRolesClickListener(ProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(OnboardingActivity.createEditFieldsIntent(activity, activity.dashboard),
                ProfileEditActivity.REQUEST_EDIT);
    }
}
