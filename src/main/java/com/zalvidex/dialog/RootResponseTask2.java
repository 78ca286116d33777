/*
 * Stores the fetched root on the fragment and resumes loading reasons.
 */
package com.zalvidex.dialog;

import com.zalvidex.entity.RootEntity;
import com.zalvidex.util.Logger;

class RootResponseTask2 implements Runnable {

    final RootResponseListener2 listener;
    final RootEntity root;

    RootResponseTask2(RootResponseListener2 rootResponseListener, RootEntity root){
        this.listener = rootResponseListener;
        this.root = root;
    }

    @Override
    public void run() {
        Logger.logMessage(FlagDialogFragment.TAG + ".rootResponseListener()");
        // Must be set before loadReasons, which would otherwise fetch the root again instead of
        // listing reasons.
        listener.flagDialog.root = root;
        listener.flagDialog.loadReasons();
    }
}
