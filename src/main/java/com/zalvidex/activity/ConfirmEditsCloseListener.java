package com.zalvidex.activity;

import android.view.View;

/**
 * Close button of the confirmation screen: leaves it the way the back key does.
 */
class ConfirmEditsCloseListener implements View.OnClickListener {

    final ConfirmEditsActivity activity;

    ConfirmEditsCloseListener(ConfirmEditsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
