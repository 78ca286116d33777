package com.zalvidex.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Closes the highly-thanked screen, without a window animation, once its fade-out has ended.
 */
class HighlyThankedFinishListener extends AnimatorListenerAdapter {

    final HighlyThankedActivity activity;

    HighlyThankedFinishListener(HighlyThankedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
