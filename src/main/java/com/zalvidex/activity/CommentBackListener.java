package com.zalvidex.activity;

import android.view.View;

/**
 * A tap on the dimmed area behind an open author or more menu closes that menu, the same as the
 * back key.
 */
class CommentBackListener implements View.OnClickListener {

    final CommentActivity activity;

    CommentBackListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
