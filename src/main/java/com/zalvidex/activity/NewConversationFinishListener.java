package com.zalvidex.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Closes the compose screen once it has faded out, on versions before Lollipop.
 */
class NewConversationFinishListener extends AnimatorListenerAdapter {

    final NewConversationActivity activity;

    NewConversationFinishListener(NewConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.finish();
    }
}
