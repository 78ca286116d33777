package com.zalvidex.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zalvidex.util.Logger;

/**
 * Attached to the highly-thanked screen's fade-in; it only logs when the fade starts.
 */
class HighlyThankedStartListener extends AnimatorListenerAdapter {

    final HighlyThankedActivity activity;

    HighlyThankedStartListener(HighlyThankedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Logger.logMessage("HighlyThankedActivity fade in");
    }
}
