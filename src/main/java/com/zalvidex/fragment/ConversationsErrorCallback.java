package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

/**
 * Does no UI work itself and hands off to a ConversationsErrorRunnable via runWhenReady.
 */
class ConversationsErrorCallback implements x {
    final PrivateConversationsFragment fragment;

    ConversationsErrorCallback(PrivateConversationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ad requestError) {
        fragment.runWhenReady(new ConversationsErrorRunnable(this, requestError));
    }
}
