/*
 * Receives a successful flag post and hands it to the fragment as a SendResponseTask through
 * runWhenReady.
 */
package com.zalvidex.dialog;

import com.android.volley.Response;
import com.zalvidex.entity.StatusEntity;

class SendResponseListener implements Response.Listener<StatusEntity> {

    final FlagDialogFragment flagDialog;

    SendResponseListener(FlagDialogFragment flagDialogFragment){
        flagDialog = flagDialogFragment;
    }

    @Override
    public void onResponse(StatusEntity response) {
        flagDialog.runWhenReady(new SendResponseTask(this));
    }
}
