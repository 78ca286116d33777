package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SendInviteErrorCallback implements Response.ErrorListener {
    final InviteFragment fragment;
    SendInviteErrorCallback(InviteFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // Handling of the error is deferred through the fragment's runWhenReady.
        fragment.runWhenReady(new SendInviteErrorTask(this, error));
    }
}
