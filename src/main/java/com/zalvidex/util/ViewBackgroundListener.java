/*
 * Animator callback that paints each animated ARGB value as the view's background;
 * ColorTransitions uses it in fadeBackgroundOut.
 */
package com.zalvidex.util;

import android.animation.ValueAnimator;
import android.view.View;

final class ViewBackgroundListener implements ValueAnimator.AnimatorUpdateListener {
    final View view;

    ViewBackgroundListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // ArgbEvaluator returns a boxed Integer, so this cast holds.
        int color = (Integer) animator.getAnimatedValue();
        view.setBackgroundColor(color);
    }
}
