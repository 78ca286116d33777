package com.zalvidex.dialog;

import com.a.b.y;
import com.zalvidex.entity.RootEntity;

/**
 * Passes the root response to the owner's runWhenReady instead of applying it at once.
 */
class RootResponseListener implements y<RootEntity> {

    final ForcedUpgradeDialog owner;

    RootResponseListener(ForcedUpgradeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void a(RootEntity response) {
        owner.runWhenReady(new RootResponseTask(this, response));
    }

}
