package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

class SendContactErrorCallback implements x {

    final InviteFragment fragment;

    SendContactErrorCallback(InviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ad error) {
        // The error is handled later through runWhenReady, not during this call.
        fragment.runWhenReady(new SendContactErrorTask(this, error));
    }
}
