/*
 * Volley error callback that wraps the error in a DeleteErrorTask and passes it to the comment
 * fragment's runWhenReady.
 */
package com.zalvidex.fragment;

class DeleteErrorListener implements com.android.volley.Response.ErrorListener {

    final CommentFragment fragment;

    DeleteErrorListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError requestError) {
        fragment.runWhenReady(new DeleteErrorTask(this, requestError));
    }
}
