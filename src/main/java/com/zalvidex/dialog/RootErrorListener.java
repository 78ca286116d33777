/*
 * Receives the error for ForcedUpgradeDialog's root request and wraps it in a RootErrorTask, which
 * it passes to the owner's runWhenReady instead of handling it here.
 */
package com.zalvidex.dialog;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class RootErrorListener implements Response.ErrorListener {

    final ForcedUpgradeDialog owner;

    RootErrorListener(ForcedUpgradeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        owner.runWhenReady(new RootErrorTask(this, requestError));
    }

}
