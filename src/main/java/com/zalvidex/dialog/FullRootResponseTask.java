/*
 * Stores the fetched RootEntity on ForcedUpgradeFullDialog and calls loadLatest, which now
 * requests the latest release from the root's URL.
 */
package com.zalvidex.dialog;

import com.zalvidex.entity.RootEntity;
import com.zalvidex.util.Logger;

class FullRootResponseTask implements Runnable {

    final FullRootResponseListener listener;
    final RootEntity entity;

    FullRootResponseTask(FullRootResponseListener responseListener, RootEntity responseEntity) {
        listener = responseListener;
        entity = responseEntity;
    }

    @Override
    public void run() {
        Logger.logMessage(ForcedUpgradeFullDialog.TAG + ".rootResponseListener()");

        listener.owner.rootEntity = entity;
        // A null entity sends loadLatest back to loadRoot for another root request.
        listener.owner.loadLatest();
    }

}
