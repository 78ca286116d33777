/*
 * Volley error callback that wraps the error in a ConversationUrlErrorTask and hands it to the
 * comment fragment's runWhenReady.
 */
package com.zalvidex.fragment;

class PostCommentsErrorListener implements com.android.volley.Response.ErrorListener {

    final CommentFragment fragment;

    PostCommentsErrorListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError requestError) {
        fragment.runWhenReady(new ConversationUrlErrorTask(this, requestError));

    }
}
