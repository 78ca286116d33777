package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

class SendInviteErrorCallback implements x {
    final InviteFragment fragment;
    SendInviteErrorCallback(InviteFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void a(ad error) {
        // Handling of the error is deferred through the fragment's runWhenReady.
        fragment.runWhenReady(new SendInviteErrorTask(this, error));
    }
}
