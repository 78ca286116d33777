/*
 * On click, this calls onRepost on the sheet's ShareListener and then dismisses the sheet, so the
 * listener runs before the sheet closes.
 */
package com.zalvidex.dialog;

import android.view.View;

/**
 * "Repost" row of the share sheet.
 */
class ShareRepostClickListener implements View.OnClickListener {

    final ShareSheetDialog dialog;

    ShareRepostClickListener(ShareSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.listener.onRepost();
        dialog.dismiss();
    }
}
