package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

class FetchConversationErrorListener implements x {
    final CommentFragment fragment;

    FetchConversationErrorListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Does not touch the fragment here; FetchConversationErrorTask runs through runWhenReady.
     */
    @Override
    public void a(ad error) {
        fragment.runWhenReady(new FetchConversationErrorTask(this, error));
    }
}
