/*
 * Receives Volley errors for ProfileFragment's dashboard request and wraps each one in a
 * DashboardErrorTask, which is passed to fragment.runWhenReady rather than handled inline.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class DashboardErrorListener4 implements Response.ErrorListener{

    final ProfileFragment fragment;

    DashboardErrorListener4(final ProfileFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(final VolleyError requestError) {

        fragment.runWhenReady(new DashboardErrorTask(this, requestError));
    }
}
