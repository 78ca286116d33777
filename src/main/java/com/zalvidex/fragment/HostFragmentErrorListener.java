package com.zalvidex.fragment;

class HostFragmentErrorListener implements com.android.volley.Response.ErrorListener {
    final NotificationFragment fragment;

    HostFragmentErrorListener(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // error is not passed on; only TappedErrorRunnable is scheduled.
        fragment.runWhenReady(new TappedErrorRunnable(this));
    }
}
