package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.StatusEntity;

class RefreshCallback implements y<StatusEntity> {
    final NotificationFragment fragment;
    RefreshCallback(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(StatusEntity response) {
        // Only the arrival of the response matters; its content is not read.
        fragment.runWhenReady(new TappedResponseTask(this));
    }

}
