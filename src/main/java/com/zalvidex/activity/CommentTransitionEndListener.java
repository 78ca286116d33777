package com.zalvidex.activity;

import android.transition.Transition;
import android.widget.FrameLayout;

import com.zalvidex.fragment.CommentFragment;
import com.zalvidex.view.ConversationViewHolder;

/**
 * When the shared-element enter transition of the post screen ends, the comment list fades in over
 * the conversation that stood in for it during the transition.
 */
class CommentTransitionEndListener implements Transition.TransitionListener {

    final CommentActivity activity;
    final FrameLayout container;
    final ConversationViewHolder holder;

    CommentTransitionEndListener(CommentActivity activity, FrameLayout container, ConversationViewHolder holder) {
        this.activity = activity;
        this.container = container;
        this.holder = holder;
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
        CommentFragment fragment = (CommentFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("CommentFragment");
        if (fragment != null) {
            fragment.animateContentIn(container);
        }
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
