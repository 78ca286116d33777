package com.zalvidex.dialog;

import com.a.b.y;
import com.zalvidex.entity.RootEntity;

class RootResponseListener2 implements y<RootEntity> {

    final FlagDialogFragment flagDialog;

    RootResponseListener2(FlagDialogFragment flagDialogFragment){
        flagDialog = flagDialogFragment;
    }

    @Override
    public void a(final RootEntity root) {
        // The view is not touched here; the work is handed to runWhenReady.
        flagDialog.runWhenReady(new RootResponseTask2(this, root));
    }

}
