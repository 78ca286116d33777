package com.zalvidex.activity;

import android.view.View;

/**
 * The return button leaves the highly-thanked screen the same way as the back key, through its
 * fade-out.
 */
class HighlyThankedBackClickListener implements View.OnClickListener {

    final HighlyThankedActivity activity;

    HighlyThankedBackClickListener(HighlyThankedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
