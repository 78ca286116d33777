/*
 * Volley error callback for marking a post read. It wraps the error in a CommentMarkErrorTask and
 * hands it to the fragment's runWhenReady rather than touching views.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Marking the post read failed; CommentMarkErrorTask reports it.
 */
class CommentMarkErrorListener implements Response.ErrorListener {

    final CommentFragment fragment;

    CommentMarkErrorListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.runWhenReady(new CommentMarkErrorTask(this, error));
    }
}
