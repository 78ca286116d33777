package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.RootEntity;

class RootResponseCallback implements Response.Listener<RootEntity> {
    final InviteFragment fragment;
    RootResponseCallback(InviteFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onResponse(RootEntity response) {
        // The response entity is handed to RootResponseTask, which runs through runWhenReady.
        fragment.runWhenReady(new RootResponseTask(this, response));
    }
}
