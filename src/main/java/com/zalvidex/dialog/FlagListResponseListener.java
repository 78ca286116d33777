package com.zalvidex.dialog;

import com.a.b.y;
import com.zalvidex.entity.FlagListEntity;

class FlagListResponseListener implements y<FlagListEntity> {

    final FlagDialogFragment flagDialog;

    FlagListResponseListener(FlagDialogFragment flagDialogFragment){
        flagDialog = flagDialogFragment;
    }

    @Override
    public void a(FlagListEntity flagList) {
        // The view is not touched here; the work is handed to runWhenReady.
        flagDialog.runWhenReady(new FlagListResponseTask(this, flagList));
    }
}
