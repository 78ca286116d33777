/*
 * Stores the received LatestEntity on ForcedUpgradeFullDialog and shows either its features or the
 * empty state.
 */
package com.zalvidex.dialog;

import com.zalvidex.entity.LatestEntity;
import com.zalvidex.util.Logger;

class FullLatestResponseTask implements Runnable {

    final FullLatestResponseListener listener;
    final LatestEntity entity;

    FullLatestResponseTask(FullLatestResponseListener responseListener, LatestEntity responseEntity) {
        listener = responseListener;
        entity = responseEntity;
    }

    @Override
    public void run() {
        Logger.logMessage(ForcedUpgradeFullDialog.TAG + ".latestResponseListener()");

        listener.owner.latestEntity = entity;

        // A null response leads to the empty state. Otherwise the feature rows are added first,
        // and showContent then reveals them and records CONTENT.
        if (listener.owner.latestEntity != null) {
            listener.owner.populateFeatures();
            listener.owner.showContent();
        } else {
            listener.owner.showEmpty();
        }
    }

}
