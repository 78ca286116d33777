package com.zalvidex.dialog;

import com.a.b.y;
import com.zalvidex.entity.RootEntity;

/**
 * Passes the root response to the owner's runWhenReady instead of applying it immediately.
 */
class FullRootResponseListener implements y<RootEntity> {

    final ForcedUpgradeFullDialog owner;

    FullRootResponseListener(ForcedUpgradeFullDialog owner) {
        this.owner = owner;
    }

    @Override
    public void a(RootEntity response) {
        owner.runWhenReady(new FullRootResponseTask(this, response));
    }

}
