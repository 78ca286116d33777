/*
 * Receives a failed delete request and hands the error, wrapped in a
 * ConversationDeleteErrorRunnable, to the fragment's runWhenReady instead of handling it inline.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ConversationDeleteErrorCallback implements Response.ErrorListener {
    final PrivateConversationsFragment fragment;

    ConversationDeleteErrorCallback(PrivateConversationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        fragment.runWhenReady(new ConversationDeleteErrorRunnable(this, requestError));
    }
}
