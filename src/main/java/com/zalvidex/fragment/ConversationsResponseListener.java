/*
 * Receives a page of conversations from Volley and passes it, inside a
 * ConversationsResponseRunnable with this listener, to the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.ConversationListEntity;
import com.android.volley.Response;

class ConversationsResponseListener implements Response.Listener<ConversationListEntity> {

    final MessagesFeedFragment fragment;

    ConversationsResponseListener(MessagesFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ConversationListEntity response) {
        fragment.runWhenReady(new ConversationsResponseRunnable(this, response));
    }
}
