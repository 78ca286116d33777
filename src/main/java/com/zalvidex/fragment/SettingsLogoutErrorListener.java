/*
 * Receives the Volley errors it is registered for in SettingsFragment and wraps each in a
 * SettingsLogoutErrorTask passed to fragment.runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SettingsLogoutErrorListener implements Response.ErrorListener{

    final SettingsFragment fragment;

    SettingsLogoutErrorListener(final SettingsFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(final VolleyError requestError) {

        fragment.runWhenReady(new SettingsLogoutErrorTask(this, requestError));
    }
}
