/*
 * Handles the error dialog's Retry button and passes the stored request id to the host.
 */
package com.zalvidex.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

class RetryListener extends MaterialDialog.ButtonCallback {

    final ErrorDialogFragment errorDialog;

    RetryListener(ErrorDialogFragment errorDialogFragment){
        errorDialog = errorDialogFragment;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // Set before onRetry so that the dismissal that follows skips onDismissed.
        errorDialog.retryClicked = true;
        errorDialog.listener.onRetry(errorDialog.requestId);
    }
}
