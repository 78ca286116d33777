package com.zalvidex.activity;

import android.view.View;

/**
 * A tap on the dimmed area around an open author or more menu of my posts closes that menu, the
 * same way as the back key.
 */
class MyPostsBackListener implements View.OnClickListener {

    final MyPostsActivity activity;

    MyPostsBackListener(MyPostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
