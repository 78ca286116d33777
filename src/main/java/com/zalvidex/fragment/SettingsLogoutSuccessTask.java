/*
 * Queued by SettingsStatusListener after a successful logout. It hides SettingsFragment's progress
 * indicator and then calls ErrorHandler.restartToSplash with the host activity.
 */
package com.zalvidex.fragment;

import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class SettingsLogoutSuccessTask implements Runnable{

    final SettingsStatusListener listener;

    SettingsLogoutSuccessTask(final SettingsStatusListener listener){

        this.listener = listener;
    }

    @Override
    public void run() {

        Logger.logMessage(SettingsFragment.TAG + ".logoutResponseListener()");

        listener.fragment.setProgressVisible(false);

        ErrorHandler.restartToSplash(listener.fragment.getActivity());
    }
}
