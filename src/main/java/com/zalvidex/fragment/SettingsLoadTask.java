/*
 * Stores the loaded SettingsEntity on SettingsFragment, then binds it and shows the content. When
 * the response is null, it shows the empty view instead.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.SettingsEntity;
import com.zalvidex.util.Logger;

class SettingsLoadTask implements Runnable{

    final SettingsLoadListener listener;
    final SettingsEntity settings;

    SettingsLoadTask(final SettingsLoadListener listener, final SettingsEntity settings){

        this.listener = listener;
        this.settings = settings;
    }

    @Override
    public void run() {

        Logger.logMessage(SettingsFragment.TAG + ".getSettingsResponseListener()");
        // The field is assigned even when null, so an empty response also clears settings kept
        // from an earlier load.
        listener.fragment.settings = settings;
        if(listener.fragment.settings != null) {

            listener.fragment.bindSettings();

            listener.fragment.showContent();

        } else{

            listener.fragment.showEmpty();
        }
    }
}
