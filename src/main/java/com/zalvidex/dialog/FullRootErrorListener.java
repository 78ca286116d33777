package com.zalvidex.dialog;

import com.a.b.ad;
import com.a.b.x;

/**
 * Passes the root request error to the owner's runWhenReady instead of handling it at once.
 */
class FullRootErrorListener implements x {

    final ForcedUpgradeFullDialog owner;

    FullRootErrorListener(ForcedUpgradeFullDialog owner) {
        this.owner = owner;
    }

    @Override
    public void a(ad requestError) {
        owner.runWhenReady(new FullRootErrorTask(this, requestError));
    }

}
