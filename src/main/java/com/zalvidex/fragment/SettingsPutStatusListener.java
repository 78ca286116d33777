/*
 * Receives the StatusEntity for a successful settings update and queues a SettingsPutSuccessTask
 * through fragment.runWhenReady; the status contents are not read.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.StatusEntity;

class SettingsPutStatusListener implements Response.Listener<StatusEntity>{

    final SettingsFragment fragment;

    SettingsPutStatusListener(final SettingsFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onResponse(final StatusEntity statusEntity) {

        fragment.runWhenReady(new SettingsPutSuccessTask(this));
    }
}
