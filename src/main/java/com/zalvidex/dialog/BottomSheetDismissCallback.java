package com.zalvidex.dialog;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

/**
 * Dismisses the options sheet when it is swiped away.
 */
class BottomSheetDismissCallback extends BottomSheetBehavior.BottomSheetCallback {

    final BottomSheetOptionsDialog dialog;

    BottomSheetDismissCallback(BottomSheetOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
