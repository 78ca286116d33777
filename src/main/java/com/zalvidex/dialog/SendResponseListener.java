package com.zalvidex.dialog;

import com.a.b.y;
import com.zalvidex.entity.StatusEntity;

class SendResponseListener implements y<StatusEntity> {

    final FlagDialogFragment flagDialog;

    SendResponseListener(FlagDialogFragment flagDialogFragment){
        flagDialog = flagDialogFragment;
    }

    @Override
    public void a(StatusEntity response) {
        // The view is not touched here; the work is handed to runWhenReady.
        flagDialog.runWhenReady(new SendResponseTask(this));
    }
}
