/*
 * Stores the received LatestEntity on ForcedUpgradeDialog and shows either its features or the
 * empty state.
 */
package com.zalvidex.dialog;

import com.zalvidex.entity.LatestEntity;
import com.zalvidex.util.Logger;

class LatestResponseTask implements Runnable {

    final LatestResponseListener listener;
    final LatestEntity entity;

    LatestResponseTask(LatestResponseListener responseListener, LatestEntity responseEntity) {
        listener = responseListener;
        entity = responseEntity;
    }

    @Override
    public void run() {
        Logger.logMessage(ForcedUpgradeDialog.TAG + ".latestResponseListener()");

        listener.owner.latestEntity = entity;

        // A null response leads to the empty state. Otherwise the feature rows are added before
        // showContent reveals them and records CONTENT.
        if (listener.owner.latestEntity != null) {
            listener.owner.populateFeatures();
            listener.owner.showContent();
        } else {
            listener.owner.showEmpty();
        }
    }

}
