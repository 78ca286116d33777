package com.zalvidex.activity;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Opens the compose screen with a circular reveal from the given centre once its layout has a
 * size, which the reveal's radius needs.
 */
class NewConversationRevealListener implements View.OnLayoutChangeListener {

    final NewConversationActivity activity;

    NewConversationRevealListener(NewConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.removeOnLayoutChangeListener(this);
        int finalRadius = Math.max(v.getWidth(), v.getHeight());
        Animator anim = ViewAnimationUtils.createCircularReveal(v, activity.centerX, activity.centerY, 0, finalRadius);
        anim.setDuration(500);
        anim.start();
    }
}
