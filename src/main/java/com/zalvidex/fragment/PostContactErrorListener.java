package com.zalvidex.fragment;

/**
 * Passes a contact creation failure on through runWhenReady.
 */
class PostContactErrorListener implements com.a.b.x {
    final PrivateConversationComposeFragment fragment;

    PostContactErrorListener(PrivateConversationComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(final com.a.b.ad requestError) {
        fragment.runWhenReady(new PostContactErrorRunnable(this, requestError));
    }
}
