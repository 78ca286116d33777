package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

class FetchCommentsListener implements x {
    final CommentFragment fragment;

    FetchCommentsListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ad error) {
        // Does not touch the fragment here; FetchCommentsErrorTask runs through runWhenReady.
        fragment.runWhenReady(new FetchCommentsErrorTask(this, error));
    }
}
