/*
 * Receives a failed reason-list request and hands the error to the fragment as a FlagListErrorTask
 * through runWhenReady, rather than touching the view itself.
 */
package com.zalvidex.dialog;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class FlagListErrorListener implements Response.ErrorListener {

    final FlagDialogFragment flagDialog;

    FlagListErrorListener(FlagDialogFragment flagDialogFragment){
        flagDialog = flagDialogFragment;
    }

    @Override
    public void onErrorResponse(final VolleyError requestError) {
        flagDialog.runWhenReady(new FlagListErrorTask(this, requestError));
    }
}
