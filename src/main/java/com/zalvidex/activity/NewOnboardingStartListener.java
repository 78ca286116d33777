package com.zalvidex.activity;

import android.view.View;

/**
 * Continue on the re-onboarding announcement: starts the onboarding of an existing person and
 * closes the announcement.
 */
class NewOnboardingStartListener implements View.OnClickListener {

    final NewOnboardingActivity activity;

    NewOnboardingStartListener(NewOnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(OnboardingActivity.createExistingUserIntent(activity));
        activity.finish();
    }
}
