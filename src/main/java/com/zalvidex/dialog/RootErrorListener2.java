/*
 * Receives a failed root request and hands the error to the fragment as a RootErrorTask2 through
 * runWhenReady, rather than touching the view itself.
 */
package com.zalvidex.dialog;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class RootErrorListener2 implements Response.ErrorListener {

    final FlagDialogFragment flagDialog;

    RootErrorListener2(FlagDialogFragment flagDialogFragment){
        flagDialog = flagDialogFragment;
    }

    @Override
    public void onErrorResponse(final VolleyError requestError) {
        flagDialog.runWhenReady(new RootErrorTask2(this, requestError));
    }
}
