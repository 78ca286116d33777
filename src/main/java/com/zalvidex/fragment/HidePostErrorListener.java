package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

class HidePostErrorListener implements x {
    final CommentFragment fragment;

    HidePostErrorListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ad error) {
        // Does not touch the fragment here; HidePostErrorTask runs through runWhenReady.
        fragment.runWhenReady(new HidePostErrorTask(this, error));
    }
}
