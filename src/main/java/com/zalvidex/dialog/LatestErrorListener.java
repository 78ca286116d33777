package com.zalvidex.dialog;

import com.a.b.ad;
import com.a.b.x;

/**
 * Passes the latest-entity request error to the owner's runWhenReady instead of handling it at
 * once.
 */
class LatestErrorListener implements x {

    final ForcedUpgradeDialog owner;

    LatestErrorListener(ForcedUpgradeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void a(ad requestError) {
        owner.runWhenReady(new LatestErrorTask(this, requestError));
    }

}
