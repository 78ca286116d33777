package com.zalvidex.fragment;

import com.zalvidex.entity.StatusEntity;

/**
 * Passes a successful invite on through runWhenReady.
 */
class InviteContactListener implements com.a.b.y<StatusEntity> {
    final PrivateConversationComposeFragment fragment;

    InviteContactListener(PrivateConversationComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(StatusEntity response) {
        fragment.runWhenReady(new InviteContactRunnable(this));
    }
}
