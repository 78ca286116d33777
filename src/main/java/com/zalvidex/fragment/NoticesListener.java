package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.NoticesEntity;

class NoticesListener implements y<NoticesEntity> {
    final NotificationFragment fragment;

    NoticesListener(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Nothing is applied here. The notices go to NoticesResponseTask through runWhenReady.
     */
    @Override
    public void a(NoticesEntity response) {
        fragment.runWhenReady(new NoticesResponseTask(this, response));
    }
}
