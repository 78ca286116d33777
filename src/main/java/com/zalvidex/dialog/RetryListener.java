package com.zalvidex.dialog;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;

class RetryListener extends n {

    final ErrorDialogFragment errorDialog;

    RetryListener(ErrorDialogFragment errorDialogFragment){
        errorDialog = errorDialogFragment;
    }

    @Override
    public void b(h dialog) {
        // Set first so a dismissal that follows does not also report onDismissed.
        errorDialog.retryClicked = true;
        errorDialog.listener.onRetry(errorDialog.requestId);
    }
}
