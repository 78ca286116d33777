package com.zalvidex.dialog;

import android.view.View;

/**
 * "Save to gallery" row of the share sheet.
 */
class ShareSaveClickListener implements View.OnClickListener {

    final ShareSheetDialog dialog;

    ShareSaveClickListener(ShareSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.listener.onSaveToGallery();
        dialog.dismiss();
    }
}
