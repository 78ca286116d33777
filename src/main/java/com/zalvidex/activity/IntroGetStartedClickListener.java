package com.zalvidex.activity;

import android.view.View;

/**
 * The introduction's "Get started" button: on to the phone number, with the loaded root.
 */
class IntroGetStartedClickListener implements View.OnClickListener {

    final IntroductionActivity activity;

    IntroGetStartedClickListener(IntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(PhoneNumberLoginActivity.createIntent(activity, activity.rootEntity));
    }
}
