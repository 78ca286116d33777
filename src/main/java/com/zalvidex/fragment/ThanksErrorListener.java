package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

class ThanksErrorListener implements x {
    final CommentFragment fragment;

    ThanksErrorListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ad error) {
        // Does not touch the fragment here; ThanksErrorTask runs through runWhenReady.
        fragment.runWhenReady(new ThanksErrorTask(this, error));
    }
}
