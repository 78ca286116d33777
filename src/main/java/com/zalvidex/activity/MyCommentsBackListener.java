package com.zalvidex.activity;

import android.view.View;

/**
 * A tap on the dimmed area around an open author or more menu of my comments closes that menu, the
 * same way as the back key.
 */
class MyCommentsBackListener implements View.OnClickListener {

    final MyCommentsActivity activity;

    MyCommentsBackListener(MyCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
