package com.zalvidex.fragment;

class HostFragmentErrorListener implements com.android.volley.Response.ErrorListener {
    final RunOnUiFragment fragment;

    HostFragmentErrorListener(RunOnUiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // error is not passed on; only HostFragmentResponseRunnable is scheduled.
        fragment.runWhenReady(new HostFragmentResponseRunnable(this));
    }
}
