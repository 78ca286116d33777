package com.zalvidex.activity;

import android.view.View;

/**
 * The main screen's compose button.
 */
class ComposeClickListener implements View.OnClickListener {

    final MainActivity activity;

    ComposeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.compose();
    }
}
