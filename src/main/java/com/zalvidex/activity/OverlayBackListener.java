package com.zalvidex.activity;

import android.view.View;

/**
 * The overlay's button leaves it the same way as the back key, through its fade-out.
 */
class OverlayBackListener implements View.OnClickListener {

    final OverlayActivity activity;

    OverlayBackListener(OverlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
