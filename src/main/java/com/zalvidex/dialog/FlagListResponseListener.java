/*
 * Receives the loaded reason list and hands it to the fragment as a FlagListResponseTask through
 * runWhenReady, rather than touching the view itself.
 */
package com.zalvidex.dialog;

import com.android.volley.Response;
import com.zalvidex.entity.FlagListEntity;

class FlagListResponseListener implements Response.Listener<FlagListEntity> {

    final FlagDialogFragment flagDialog;

    FlagListResponseListener(FlagDialogFragment flagDialogFragment){
        flagDialog = flagDialogFragment;
    }

    @Override
    public void onResponse(FlagListEntity flagList) {
        flagDialog.runWhenReady(new FlagListResponseTask(this, flagList));
    }
}
