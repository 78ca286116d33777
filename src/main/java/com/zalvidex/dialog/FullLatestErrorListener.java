package com.zalvidex.dialog;

import com.a.b.ad;
import com.a.b.x;

/**
 * Passes the latest-entity request error to the owner's runWhenReady instead of handling it at
 * once.
 */
class FullLatestErrorListener implements x {

    final ForcedUpgradeFullDialog owner;

    FullLatestErrorListener(ForcedUpgradeFullDialog owner) {
        this.owner = owner;
    }

    @Override
    public void a(ad requestError) {
        owner.runWhenReady(new FullLatestErrorTask(this, requestError));
    }

}
