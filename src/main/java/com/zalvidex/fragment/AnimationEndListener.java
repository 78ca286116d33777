package com.zalvidex.fragment;

import android.animation.Animator;
import android.view.View;

import com.zalvidex.R;

class AnimationEndListener implements Animator.AnimatorListener {

    final InviteFragment fragment;
    final View view;
    final float offset;

    AnimationEndListener(InviteFragment fragment, View view, float offset) {
        this.fragment = fragment;
        this.view = view;
        this.offset = offset;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Skipped once rootView is null, so an animation that ends after the view is gone touches
        // nothing.
        if (fragment.rootView != null) {
            View overlayView = fragment.rootView.findViewById(R.id.fragment_invite_overlay);
            // The view is hidden before it is moved back to offset with 0L, so the jump is not
            // seen. inviteSent is reset last.
            view.setVisibility(View.INVISIBLE);
            fragment.animateY(view, offset, 0L);
            overlayView.setVisibility(View.GONE);
            fragment.inviteSent = false;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
