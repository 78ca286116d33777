package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

/**
 * Hands a failed delete to a ConversationDeleteErrorRunnable via runWhenReady.
 */
class ConversationDeleteErrorCallback implements x {
    final PrivateConversationsFragment fragment;

    ConversationDeleteErrorCallback(PrivateConversationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ad requestError) {
        fragment.runWhenReady(new ConversationDeleteErrorRunnable(this, requestError));
    }
}
