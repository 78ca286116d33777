/*
 * Wraps a failed comments fetch in a FetchCommentsErrorTask and hands it to the fragment's
 * runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class FetchCommentsListener implements Response.ErrorListener {
    final CommentFragment fragment;

    FetchCommentsListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.runWhenReady(new FetchCommentsErrorTask(this, error));
    }
}
