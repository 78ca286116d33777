package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Does no UI work itself and hands off to a ConversationsErrorRunnable2 via runWhenReady.
 */
class ConversationsErrorCallback implements Response.ErrorListener {
    final PrivateConversationsFragment fragment;

    ConversationsErrorCallback(PrivateConversationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        fragment.runWhenReady(new ConversationsErrorRunnable2(this, requestError));
    }
}
