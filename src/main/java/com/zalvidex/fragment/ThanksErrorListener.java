/*
 * Wraps a failed thanks request in a ThanksErrorTask and hands it to the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ThanksErrorListener implements Response.ErrorListener {
    final CommentFragment fragment;

    ThanksErrorListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.runWhenReady(new ThanksErrorTask(this, error));
    }
}
