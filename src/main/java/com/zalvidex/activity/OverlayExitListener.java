package com.zalvidex.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Closes the overlay, without a window animation, once its content has faded out.
 */
class OverlayExitListener extends AnimatorListenerAdapter {

    final OverlayActivity activity;

    OverlayExitListener(OverlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
