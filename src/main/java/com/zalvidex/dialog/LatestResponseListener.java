package com.zalvidex.dialog;

import com.a.b.y;
import com.zalvidex.entity.LatestEntity;

/**
 * Passes the latest-entity response to the owner's runWhenReady instead of applying it at once.
 */
class LatestResponseListener implements y<LatestEntity> {

    final ForcedUpgradeDialog owner;

    LatestResponseListener(ForcedUpgradeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void a(LatestEntity response) {
        owner.runWhenReady(new LatestResponseTask(this, response));
    }

}
