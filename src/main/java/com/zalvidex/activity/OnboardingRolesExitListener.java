package com.zalvidex.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Closes the roles screen, without a window animation, once its fade-out has ended.
 */
class OnboardingRolesExitListener extends AnimatorListenerAdapter {

    final OnboardingRolesActivity activity;

    OnboardingRolesExitListener(OnboardingRolesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
