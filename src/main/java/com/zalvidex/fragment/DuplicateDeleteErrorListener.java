/*
 * Passes the Volley error of a failed delete request, with this listener, to the fragment's
 * runWhenReady as a DuplicateDeleteErrorRunnable.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DuplicateDeleteErrorListener implements Response.ErrorListener {

    final MessagesFeedFragment fragment;

    DuplicateDeleteErrorListener(MessagesFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.runWhenReady(new DuplicateDeleteErrorRunnable(this, error));
    }
}
