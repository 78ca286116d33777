/*
 * Continues after a work status update by creating the profile with the status the listener was
 * built with.
 */
package com.zalvidex.fragment;

import com.zalvidex.util.Logger;

class UpdateWorkStatusesRunnable implements Runnable {
    final UpdateWorkStatusResponseListener listener;

    UpdateWorkStatusesRunnable(UpdateWorkStatusResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Logger.logMessage(WorkStatusFragment.TAG + ".updateWorkStatusesResponseListener()");

        WorkStatusFragment.createProfile(listener.fragment, listener.workStatus);
    }
}
