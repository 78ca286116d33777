package com.zalvidex.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Closes the compose screen once the reverse reveal has shrunk it to its centre, keeping it hidden
 * until the window is gone.
 */
class NewConversationHideListener extends AnimatorListenerAdapter {

    final NewConversationActivity activity;

    NewConversationHideListener(NewConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.binding.rootLayout.setVisibility(View.INVISIBLE);
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
