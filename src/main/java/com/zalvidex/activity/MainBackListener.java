package com.zalvidex.activity;

import android.view.View;

/**
 * A tap beside an open menu of the main screen (author, more, sort) closes it, as back does.
 */
class MainBackListener implements View.OnClickListener {

    final MainActivity activity;

    MainBackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
