package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

class RootErrorCallback implements x {

    final InviteFragment fragment;

    RootErrorCallback(InviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ad error) {
        // Error handling is deferred via runWhenReady into RootErrorTask.
        fragment.runWhenReady(new RootErrorTask(this, error));
    }
}
