/*
 * Animator callback that paints each animated ARGB value as the view's background;
 * ColorTransitions uses it in fadeBackgroundIn.
 */
package com.zalvidex.util;

import android.animation.ValueAnimator;
import android.view.View;

final class ViewBackgroundFadeListener implements ValueAnimator.AnimatorUpdateListener {
    final View view;

    ViewBackgroundFadeListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast assumes the animator's evaluator yields Integer colors.
        int color = (Integer) animator.getAnimatedValue();
        view.setBackgroundColor(color);
    }
}
