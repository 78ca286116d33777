/*
 * When the close view is clicked, this dismisses the share sheet it was built with and never calls
 * the sheet's ShareListener.
 */
package com.zalvidex.dialog;

import android.view.View;

/**
 * Close button of the share sheet.
 */
class ShareCloseClickListener implements View.OnClickListener {

    final ShareSheetDialog dialog;

    ShareCloseClickListener(ShareSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
