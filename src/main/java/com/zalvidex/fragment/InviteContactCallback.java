package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.StatusEntity;

class InviteContactCallback implements Response.Listener<StatusEntity> {

    final InviteFragment fragment;

    InviteContactCallback(InviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(StatusEntity response) {
        // The StatusEntity response is not read; only its arrival triggers the task.
        fragment.runWhenReady(new InviteContactResponseTask(this));
    }
}
