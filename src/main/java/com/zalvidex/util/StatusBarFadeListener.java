/*
 * Animator callback that copies each animated ARGB value into the activity's status bar color;
 * ColorTransitions attaches it in fadeStatusBarIn.
 */
package com.zalvidex.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Build;

final class StatusBarFadeListener implements ValueAnimator.AnimatorUpdateListener {
    final Activity activity;

    StatusBarFadeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // setStatusBarColor exists only from API 21, so this repeats the caller's guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int color = (Integer) animator.getAnimatedValue();
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
