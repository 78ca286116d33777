package com.zalvidex.dialog;

import android.view.View;

/**
 * The copy row of the options sheet: tells the target, then closes the sheet.
 */
class ActionClickListener implements View.OnClickListener {

    final BottomSheetOptionsDialog dialog;

    ActionClickListener(BottomSheetOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.targetListener.onAction();
        dialog.dismiss();
    }
}
