/*
 * Forwards a failed dashboard request to the work status fragment's runWhenReady as a
 * DashboardErrorRunnable3.
 */
package com.zalvidex.fragment;

class DashboardErrorListener3 implements com.android.volley.Response.ErrorListener {
    final WorkStatusFragment fragment;

    DashboardErrorListener3(WorkStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(final com.android.volley.VolleyError requestError) {
        fragment.runWhenReady(new DashboardErrorRunnable3(this, requestError));
    }
}
