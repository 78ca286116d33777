/*
 * Volley error callback that wraps the failed request's error in a BlockErrorTask and passes it to
 * the comment fragment's runWhenReady.
 */
package com.zalvidex.fragment;

class BlockErrorListener implements com.android.volley.Response.ErrorListener {

    final CommentFragment fragment;

    BlockErrorListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError requestError) {
        fragment.runWhenReady(new BlockErrorTask(this, requestError));
    }
}
