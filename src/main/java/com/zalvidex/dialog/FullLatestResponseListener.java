package com.zalvidex.dialog;

import com.a.b.y;
import com.zalvidex.entity.LatestEntity;

/**
 * Passes the latest-entity response to the owner's runWhenReady instead of applying it
 * immediately.
 */
class FullLatestResponseListener implements y<LatestEntity> {

    final ForcedUpgradeFullDialog owner;

    FullLatestResponseListener(ForcedUpgradeFullDialog owner) {
        this.owner = owner;
    }

    @Override
    public void a(LatestEntity response) {
        owner.runWhenReady(new FullLatestResponseTask(this, response));
    }

}
