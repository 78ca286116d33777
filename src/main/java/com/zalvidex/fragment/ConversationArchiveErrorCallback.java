package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

/**
 * Hands a failed archive to a ConversationArchiveErrorRunnable via runWhenReady.
 */
class ConversationArchiveErrorCallback implements x {
    final PrivateConversationsFragment fragment;

    ConversationArchiveErrorCallback(PrivateConversationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ad requestError) {
        fragment.runWhenReady(new ConversationArchiveErrorRunnable(this, requestError));
    }
}
