package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.RootEntity;

class RootResponseCallback implements y<RootEntity> {
    final InviteFragment fragment;
    RootResponseCallback(InviteFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void a(RootEntity response) {
        // The response entity is handed to RootResponseTask, which runs through runWhenReady.
        fragment.runWhenReady(new RootResponseTask(this, response));
    }
}
