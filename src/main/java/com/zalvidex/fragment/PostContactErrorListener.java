/*
 * Forwards a failed contact post to the compose fragment's runWhenReady as a
 * PostContactErrorRunnable.
 */
package com.zalvidex.fragment;

class PostContactErrorListener implements com.android.volley.Response.ErrorListener {
    final PrivateConversationComposeFragment fragment;

    PostContactErrorListener(PrivateConversationComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(final com.android.volley.VolleyError requestError) {
        fragment.runWhenReady(new PostContactErrorRunnable(this, requestError));
    }
}
