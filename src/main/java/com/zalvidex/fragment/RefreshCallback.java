package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.StatusEntity;

class RefreshCallback implements Response.Listener<StatusEntity> {
    final NotificationFragment fragment;
    RefreshCallback(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(StatusEntity response) {
        // Only the arrival of the response matters; its content is not read.
        fragment.runWhenReady(new TappedResponseTask(this));
    }

}
