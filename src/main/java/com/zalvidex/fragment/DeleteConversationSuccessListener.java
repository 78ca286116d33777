package com.zalvidex.fragment;

import com.zalvidex.entity.StatusEntity;

/**
 * Passes a successful delete on through runWhenReady. The response body is ignored.
 */
class DeleteConversationSuccessListener implements com.a.b.y<StatusEntity> {
    final PrivateConversationFragment fragment;

    DeleteConversationSuccessListener(PrivateConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(StatusEntity response) {
        fragment.runWhenReady(new ArchiveConversationSuccessTask(this));
    }
}
