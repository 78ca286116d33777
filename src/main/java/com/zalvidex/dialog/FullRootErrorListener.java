/*
 * Receives the error for ForcedUpgradeFullDialog's root request and wraps it in a
 * FullRootErrorTask, which it passes to the owner's runWhenReady instead of handling it here.
 */
package com.zalvidex.dialog;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class FullRootErrorListener implements Response.ErrorListener {

    final ForcedUpgradeFullDialog owner;

    FullRootErrorListener(ForcedUpgradeFullDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        owner.runWhenReady(new FullRootErrorTask(this, requestError));
    }

}
