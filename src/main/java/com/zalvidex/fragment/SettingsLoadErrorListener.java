/*
 * Receives Volley errors for SettingsFragment's settings load and wraps each in a
 * SettingsErrorRunnable passed to fragment.runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SettingsLoadErrorListener implements Response.ErrorListener{

    final SettingsFragment fragment;

    SettingsLoadErrorListener(final SettingsFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(final VolleyError requestError) {

        fragment.runWhenReady(new SettingsErrorRunnable(this, requestError));
    }
}
