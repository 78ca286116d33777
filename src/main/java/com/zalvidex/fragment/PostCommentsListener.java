package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

class PostCommentsListener implements x {
    final CommentFragment fragment;

    PostCommentsListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Does not touch the fragment here; PostCommentsErrorTask runs through runWhenReady.
     */
    @Override
    public void a(ad error) {
        fragment.runWhenReady(new PostCommentsErrorTask(this, error));
    }
}
