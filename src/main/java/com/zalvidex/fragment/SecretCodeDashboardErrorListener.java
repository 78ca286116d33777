/*
 * Receives Volley errors for the dashboard request made during the secret-code login and wraps
 * each in a SecretCodeDashboardErrorTask passed to fragment.runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SecretCodeDashboardErrorListener implements Response.ErrorListener{

    final SecretCodeFragment fragment;

    SecretCodeDashboardErrorListener(final SecretCodeFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(final VolleyError requestError) {

        fragment.runWhenReady(new SecretCodeDashboardErrorTask(this, requestError));
    }
}
