/*
 * Receives Volley errors for SettingsFragment's settings update and wraps each in a
 * SettingsPutErrorTask passed to fragment.runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SettingsPutErrorListener implements Response.ErrorListener{

    final SettingsFragment fragment;

    SettingsPutErrorListener(SettingsFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(final VolleyError requestError) {

        fragment.runWhenReady(new SettingsPutErrorTask(this, requestError));
    }
}
