/*
 * Receives ForcedUpgradeFullDialog's root response and wraps it in a FullRootResponseTask, which
 * it passes to the owner's runWhenReady instead of acting on it here.
 */
package com.zalvidex.dialog;

import com.android.volley.Response;
import com.zalvidex.entity.RootEntity;

class FullRootResponseListener implements Response.Listener<RootEntity> {

    final ForcedUpgradeFullDialog owner;

    FullRootResponseListener(ForcedUpgradeFullDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(RootEntity response) {
        owner.runWhenReady(new FullRootResponseTask(this, response));
    }

}
