/*
 * Hands a failed delete request's Volley error to the fragment's runWhenReady, wrapped in a
 * DeleteErrorRunnable with this listener.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeleteErrorListener2 implements Response.ErrorListener {
    final MessagesFeedFragment fragment;

    DeleteErrorListener2(MessagesFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.runWhenReady(new DeleteErrorRunnable(this, error));
    }
}
