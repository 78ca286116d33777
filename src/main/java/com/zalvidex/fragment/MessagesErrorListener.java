/*
 * Receives Volley errors for list requests and defers handling to MessagesErrorRunnable through
 * the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

class MessagesErrorListener implements com.android.volley.Response.ErrorListener {
    final ConversationHistoryFragment fragment;

    MessagesErrorListener(final ConversationHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(final com.android.volley.VolleyError error) {
        fragment.runWhenReady(new MessagesErrorRunnable(this, error));
    }
}
