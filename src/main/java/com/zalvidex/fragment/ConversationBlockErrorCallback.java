/*
 * Receives a failed block request and hands the error, wrapped in a
 * ConversationBlockErrorRunnable, to the fragment's runWhenReady instead of handling it inline.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ConversationBlockErrorCallback implements Response.ErrorListener {
    final PrivateConversationsFragment fragment;

    ConversationBlockErrorCallback(PrivateConversationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        fragment.runWhenReady(new ConversationBlockErrorRunnable(this, requestError));
    }
}
