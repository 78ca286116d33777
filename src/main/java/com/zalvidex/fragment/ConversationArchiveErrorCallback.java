/*
 * Receives a failed archive request and hands the error, wrapped in a
 * ConversationArchiveErrorRunnable, to the fragment's runWhenReady instead of handling it inline.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ConversationArchiveErrorCallback implements Response.ErrorListener {
    final PrivateConversationsFragment fragment;

    ConversationArchiveErrorCallback(PrivateConversationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        fragment.runWhenReady(new ConversationArchiveErrorRunnable(this, requestError));
    }
}
