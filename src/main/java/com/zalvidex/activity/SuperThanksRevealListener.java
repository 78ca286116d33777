package com.zalvidex.activity;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Reveals the reaction screen from the tapped thanks icon once its layout has a size.
 */
class SuperThanksRevealListener implements View.OnLayoutChangeListener {

    final SuperThanksActivity activity;

    SuperThanksRevealListener(SuperThanksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.removeOnLayoutChangeListener(this);
        Animator anim = ViewAnimationUtils.createCircularReveal(v, activity.centerX, activity.centerY, 0,
                Math.max(v.getWidth(), v.getHeight()));
        anim.setDuration(500);
        anim.start();
    }
}
