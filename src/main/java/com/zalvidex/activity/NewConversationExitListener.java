package com.zalvidex.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Closes the compose screen, without a window animation, once it has faded out.
 */
class NewConversationExitListener extends AnimatorListenerAdapter {

    final NewConversationActivity activity;

    NewConversationExitListener(NewConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
