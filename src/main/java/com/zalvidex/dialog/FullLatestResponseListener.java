/*
 * Receives ForcedUpgradeFullDialog's latest-release response and wraps it in a
 * FullLatestResponseTask, which it passes to the owner's runWhenReady instead of acting on it
 * here.
 */
package com.zalvidex.dialog;

import com.android.volley.Response;
import com.zalvidex.entity.LatestEntity;

class FullLatestResponseListener implements Response.Listener<LatestEntity> {

    final ForcedUpgradeFullDialog owner;

    FullLatestResponseListener(ForcedUpgradeFullDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(LatestEntity response) {
        owner.runWhenReady(new FullLatestResponseTask(this, response));
    }

}
