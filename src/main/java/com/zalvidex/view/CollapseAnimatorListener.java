/*
 * Tells the menu it has collapsed once its collapse animation ends.
 */
package com.zalvidex.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CollapseAnimatorListener extends AnimatorListenerAdapter {
    final FloatingActionsMenu menu;

    CollapseAnimatorListener(FloatingActionsMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        menu.notifyMenuCollapsed();
        // Clears every listener on the set, this one included, so each registration fires only
        // once.
        menu.collapseAnimatorSet.removeAllListeners();
    }
}
