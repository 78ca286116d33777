package com.zalvidex.dialog;

import android.view.View;

/**
 * The second row of the options sheet: delete (onAccept) or flag (onDecline), as the sheet was
 * opened; then closes the sheet.
 */
class ChoiceClickListener implements View.OnClickListener {

    final BottomSheetOptionsDialog dialog;

    ChoiceClickListener(BottomSheetOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.delete) {
            dialog.targetListener.onAccept();
        } else {
            dialog.targetListener.onDecline();
        }
        dialog.dismiss();
    }
}
