/*
 * Receives the loaded SettingsEntity for SettingsFragment and wraps it in a SettingsLoadTask
 * passed to fragment.runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.SettingsEntity;

class SettingsLoadListener implements Response.Listener<SettingsEntity>{

    final SettingsFragment fragment;

    SettingsLoadListener(final SettingsFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onResponse(final SettingsEntity settingsEntity) {

        fragment.runWhenReady(new SettingsLoadTask(this, settingsEntity));
    }
}
