package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.StatusEntity;

class InviteContactCallback implements y<StatusEntity> {

    final InviteFragment fragment;

    InviteContactCallback(InviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(StatusEntity response) {
        // The StatusEntity response is not read; only its arrival triggers the task.
        fragment.runWhenReady(new InviteContactResponseTask(this));
    }
}
