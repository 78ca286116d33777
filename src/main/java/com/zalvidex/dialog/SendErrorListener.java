package com.zalvidex.dialog;

import com.a.b.ad;
import com.a.b.x;

class SendErrorListener implements x {

    final FlagDialogFragment flagDialog;

    SendErrorListener(FlagDialogFragment flagDialogFragment){
        flagDialog = flagDialogFragment;
    }

    @Override
    public void a(final ad requestError) {
        // The view is not touched here; the work is handed to runWhenReady.
        flagDialog.runWhenReady(new SendErrorTask(this, requestError));
    }
}
