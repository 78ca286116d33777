/*
 * Receives the error for ForcedUpgradeDialog's latest-release request and wraps it in a
 * LatestErrorTask, which it passes to the owner's runWhenReady instead of handling it here.
 */
package com.zalvidex.dialog;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class LatestErrorListener implements Response.ErrorListener {

    final ForcedUpgradeDialog owner;

    LatestErrorListener(ForcedUpgradeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        owner.runWhenReady(new LatestErrorTask(this, requestError));
    }

}
