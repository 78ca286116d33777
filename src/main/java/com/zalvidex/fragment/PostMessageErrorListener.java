/*
 * Wraps a Volley error from posting a message in a PostMessageErrorRunnable and hands it to the
 * fragment's runWhenReady.
 */
package com.zalvidex.fragment;

class PostMessageErrorListener implements com.android.volley.Response.ErrorListener {
    final NewConversationFragment fragment;

    PostMessageErrorListener(NewConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.runWhenReady(new PostMessageErrorRunnable(this, error));
    }
}
