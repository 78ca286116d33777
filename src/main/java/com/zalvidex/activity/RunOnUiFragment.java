package com.zalvidex.activity;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Starts the post screen's postponed enter transition once its window is about to be drawn, so the
 * conversation bound in onCreate is in place as its target. Not the empty util.RunOnUiFragment.
 */
class RunOnUiFragment implements ViewTreeObserver.OnPreDrawListener {

    final CommentActivity activity;
    final View view;

    RunOnUiFragment(CommentActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        activity.supportStartPostponedEnterTransition();
        return true;
    }
}
