/*
 * Wraps a failed conversation fetch in a FetchConversationErrorTask and hands it to the fragment's
 * runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class FetchConversationErrorListener implements Response.ErrorListener {
    final CommentFragment fragment;

    FetchConversationErrorListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.runWhenReady(new FetchConversationErrorTask(this, error));
    }
}
