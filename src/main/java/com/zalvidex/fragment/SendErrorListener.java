/*
 * Wraps a failed request's Volley error in a SendErrorRunnable and passes it to the fragment's
 * runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SendErrorListener implements Response.ErrorListener {
    final MessagesFeedFragment fragment;

    SendErrorListener(MessagesFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.runWhenReady(new SendErrorRunnable(this, error));
    }
}
