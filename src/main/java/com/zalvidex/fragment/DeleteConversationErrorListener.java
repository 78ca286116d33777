package com.zalvidex.fragment;

/**
 * Passes a delete failure on through runWhenReady.
 */
class DeleteConversationErrorListener implements com.a.b.x {
    final PrivateConversationFragment fragment;

    DeleteConversationErrorListener(PrivateConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(final com.a.b.ad error) {
        fragment.runWhenReady(new DeleteConversationErrorRunnable(this, error));
    }
}
