package com.zalvidex.fragment;

/**
 * Passes an invite failure on through runWhenReady.
 */
class InviteContactErrorListener implements com.a.b.x {
    final PrivateConversationComposeFragment fragment;

    InviteContactErrorListener(PrivateConversationComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(final com.a.b.ad requestError) {
        fragment.runWhenReady(new InviteContactErrorRunnable(this, requestError));
    }
}
