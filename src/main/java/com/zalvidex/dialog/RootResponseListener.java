/*
 * Receives ForcedUpgradeDialog's root response and wraps it in a RootResponseTask, which it passes
 * to the owner's runWhenReady instead of acting on it here.
 */
package com.zalvidex.dialog;

import com.android.volley.Response;
import com.zalvidex.entity.RootEntity;

class RootResponseListener implements Response.Listener<RootEntity> {

    final ForcedUpgradeDialog owner;

    RootResponseListener(ForcedUpgradeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(RootEntity response) {
        owner.runWhenReady(new RootResponseTask(this, response));
    }

}
