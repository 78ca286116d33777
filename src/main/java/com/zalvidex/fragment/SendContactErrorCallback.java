package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SendContactErrorCallback implements Response.ErrorListener {

    final InviteFragment fragment;

    SendContactErrorCallback(InviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error is handled later through runWhenReady, not during this call.
        fragment.runWhenReady(new SendContactErrorTask(this, error));
    }
}
