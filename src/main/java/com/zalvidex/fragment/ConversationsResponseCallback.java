package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.ConversationListEntity;

/**
 * Hands the result to a ConversationsResponseRunnable2 via runWhenReady instead of touching views
 * here.
 */
class ConversationsResponseCallback implements Response.Listener<ConversationListEntity> {
    final PrivateConversationsFragment fragment;

    ConversationsResponseCallback(PrivateConversationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ConversationListEntity conversationListEntity) {
        fragment.runWhenReady(new ConversationsResponseRunnable2(this, conversationListEntity));
    }
}
