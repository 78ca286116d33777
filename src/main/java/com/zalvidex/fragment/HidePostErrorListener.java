/*
 * Wraps a failed hide-post request in a HidePostErrorTask and hands it to the fragment's
 * runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class HidePostErrorListener implements Response.ErrorListener {
    final CommentFragment fragment;

    HidePostErrorListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.runWhenReady(new HidePostErrorTask(this, error));
    }
}
