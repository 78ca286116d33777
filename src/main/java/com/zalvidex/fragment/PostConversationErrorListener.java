/*
 * Forwards a failed conversation post to the compose fragment's runWhenReady as a
 * PostConversationErrorRunnable.
 */
package com.zalvidex.fragment;

class PostConversationErrorListener implements com.android.volley.Response.ErrorListener {
    final PrivateConversationComposeFragment fragment;

    PostConversationErrorListener(PrivateConversationComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(final com.android.volley.VolleyError requestError) {
        fragment.runWhenReady(new PostConversationErrorRunnable(this, requestError));
    }
}
