package com.zalvidex.fragment;

/**
 * Forwards request errors to the fragment through runWhenReady.
 */
class MessagesErrorListener implements com.a.b.x {
    final ConversationHistoryFragment fragment;

    MessagesErrorListener(final ConversationHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(final com.a.b.ad error) {
        fragment.runWhenReady(new MessagesErrorRunnable(this, error));
    }
}
