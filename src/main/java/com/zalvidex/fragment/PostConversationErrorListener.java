package com.zalvidex.fragment;

/**
 * Passes a send failure on through runWhenReady.
 */
class PostConversationErrorListener implements com.a.b.x {
    final PrivateConversationComposeFragment fragment;

    PostConversationErrorListener(PrivateConversationComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(final com.a.b.ad requestError) {
        fragment.runWhenReady(new PostConversationErrorRunnable(this, requestError));
    }
}
