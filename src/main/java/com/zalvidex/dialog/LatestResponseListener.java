/*
 * Receives ForcedUpgradeDialog's latest-release response and wraps it in a LatestResponseTask,
 * which it passes to the owner's runWhenReady instead of acting on it here.
 */
package com.zalvidex.dialog;

import com.android.volley.Response;
import com.zalvidex.entity.LatestEntity;

class LatestResponseListener implements Response.Listener<LatestEntity> {

    final ForcedUpgradeDialog owner;

    LatestResponseListener(ForcedUpgradeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(LatestEntity response) {
        owner.runWhenReady(new LatestResponseTask(this, response));
    }

}
