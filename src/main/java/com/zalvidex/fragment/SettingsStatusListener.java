/*
 * Receives the StatusEntity for a successful logout and queues a SettingsLogoutSuccessTask through
 * fragment.runWhenReady, without reading the status contents.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.StatusEntity;

class SettingsStatusListener implements Response.Listener<StatusEntity>{

    final SettingsFragment fragment;

    SettingsStatusListener(final SettingsFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onResponse(final StatusEntity statusEntity) {

        fragment.runWhenReady(new SettingsLogoutSuccessTask(this));
    }
}
