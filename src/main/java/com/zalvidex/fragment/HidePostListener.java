package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.StatusEntity;

class HidePostListener implements y<StatusEntity> {
    final CommentFragment fragment;

    HidePostListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(StatusEntity response) {
        // The response content is ignored. Success runs HidePostResponseTask.
        fragment.runWhenReady(new HidePostResponseTask(this));
    }
}
