/*
 * Receives the error for ForcedUpgradeFullDialog's latest-release request and wraps it in a
 * FullLatestErrorTask, which it passes to the owner's runWhenReady instead of handling it here.
 */
package com.zalvidex.dialog;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class FullLatestErrorListener implements Response.ErrorListener {

    final ForcedUpgradeFullDialog owner;

    FullLatestErrorListener(ForcedUpgradeFullDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        owner.runWhenReady(new FullLatestErrorTask(this, requestError));
    }

}
