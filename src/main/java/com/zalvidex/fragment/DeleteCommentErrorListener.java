/*
 * Volley error callback that wraps the error in a DeleteCommentErrorTask and hands it to the
 * comment fragment's runWhenReady rather than acting at once.
 */
package com.zalvidex.fragment;

class DeleteCommentErrorListener implements com.android.volley.Response.ErrorListener {

    final CommentFragment fragment;

    DeleteCommentErrorListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError requestError) {
        fragment.runWhenReady(new DeleteCommentErrorTask(this, requestError));
    }
}
