/*
 * Completes a successful settings update by logging it and hiding SettingsFragment's progress
 * indicator. No settings are reloaded or rebound.
 */
package com.zalvidex.fragment;

import com.zalvidex.util.Logger;

class SettingsPutSuccessTask implements Runnable{

    final SettingsPutStatusListener listener;

    SettingsPutSuccessTask(final SettingsPutStatusListener listener){

        this.listener = listener;
    }

    @Override
    public void run() {

        Logger.logMessage(SettingsFragment.TAG + ".putSettingsResponseListener()");
        listener.fragment.setProgressVisible(false);
    }
}
