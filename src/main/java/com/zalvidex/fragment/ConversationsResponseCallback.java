package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.ConversationListEntity;

/**
 * Hands the result to a ConversationsResponseRunnable via runWhenReady instead of touching views
 * here.
 */
class ConversationsResponseCallback implements y<ConversationListEntity> {
    final PrivateConversationsFragment fragment;

    ConversationsResponseCallback(PrivateConversationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ConversationListEntity conversationListEntity) {
        fragment.runWhenReady(new ConversationsResponseRunnable(this, conversationListEntity));
    }
}
