/*
 * Wraps a failed comment post in a PostCommentsErrorTask and hands it to the fragment's
 * runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class PostCommentsListener implements Response.ErrorListener {
    final CommentFragment fragment;

    PostCommentsListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.runWhenReady(new PostCommentsErrorTask(this, error));
    }
}
