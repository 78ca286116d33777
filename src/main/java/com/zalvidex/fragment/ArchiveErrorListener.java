/*
 * Takes a failed archive-count Volley request and passes its error, in an ArchiveErrorRunnable
 * holding this listener, to the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ArchiveErrorListener implements Response.ErrorListener {
    final MessagesFeedFragment fragment;

    ArchiveErrorListener(MessagesFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.runWhenReady(new ArchiveErrorRunnable(this, error));
    }
}
