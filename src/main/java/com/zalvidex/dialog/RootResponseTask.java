/*
 * Stores the fetched RootEntity on ForcedUpgradeDialog and calls loadLatest, which now requests
 * the latest release from the root's URL.
 */
package com.zalvidex.dialog;

import com.zalvidex.entity.RootEntity;
import com.zalvidex.util.Logger;

class RootResponseTask implements Runnable {

    final RootResponseListener listener;
    final RootEntity entity;

    RootResponseTask(RootResponseListener responseListener, RootEntity responseEntity) {
        listener = responseListener;
        entity = responseEntity;
    }

    @Override
    public void run() {
        Logger.logMessage(ForcedUpgradeDialog.TAG + ".rootResponseListener()");

        listener.owner.rootEntity = entity;
        // A null entity sends loadLatest back to loadRoot for another root request.
        listener.owner.loadLatest();
    }

}
