/*
 * Forwards a failed conversations-feed request to the fragment's runWhenReady as a
 * ConversationsErrorRunnable carrying the Volley error and this listener.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ConversationsErrorListener implements Response.ErrorListener {

    final MessagesFeedFragment fragment;

    ConversationsErrorListener(MessagesFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.runWhenReady(new ConversationsErrorRunnable(this, error));
    }
}
