/*
 * Receives the fetched root entity and hands it to the fragment as a RootResponseTask2 through
 * runWhenReady, rather than acting on it directly.
 */
package com.zalvidex.dialog;

import com.android.volley.Response;
import com.zalvidex.entity.RootEntity;

class RootResponseListener2 implements Response.Listener<RootEntity> {

    final FlagDialogFragment flagDialog;

    RootResponseListener2(FlagDialogFragment flagDialogFragment){
        flagDialog = flagDialogFragment;
    }

    @Override
    public void onResponse(final RootEntity root) {
        flagDialog.runWhenReady(new RootResponseTask2(this, root));
    }

}
