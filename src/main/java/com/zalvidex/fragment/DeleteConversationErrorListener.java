/*
 * Forwards a failed conversation delete to the fragment's runWhenReady as a
 * DeleteConversationErrorRunnable.
 */
package com.zalvidex.fragment;

class DeleteConversationErrorListener implements com.android.volley.Response.ErrorListener {
    final PrivateConversationFragment fragment;

    DeleteConversationErrorListener(PrivateConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(final com.android.volley.VolleyError error) {
        fragment.runWhenReady(new DeleteConversationErrorRunnable(this, error));
    }
}
