package com.zalvidex.activity;

import android.app.Activity;
import android.view.View;

/**
 * Continue button of the confirmation screen: closes it with RESULT_OK.
 */
class ConfirmEditsDoneListener implements View.OnClickListener {

    final ConfirmEditsActivity activity;

    ConfirmEditsDoneListener(ConfirmEditsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.onBackPressed();
    }
}
