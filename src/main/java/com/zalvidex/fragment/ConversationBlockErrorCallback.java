package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

/**
 * Hands a failed block to a ConversationBlockErrorRunnable via runWhenReady.
 */
class ConversationBlockErrorCallback implements x {
    final PrivateConversationsFragment fragment;

    ConversationBlockErrorCallback(PrivateConversationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ad requestError) {
        fragment.runWhenReady(new ConversationBlockErrorRunnable(this, requestError));
    }
}
