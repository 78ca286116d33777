package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class RootErrorCallback implements Response.ErrorListener {

    final InviteFragment fragment;

    RootErrorCallback(InviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Error handling is deferred via runWhenReady into RootErrorTask.
        fragment.runWhenReady(new RootErrorTask(this, error));
    }
}
