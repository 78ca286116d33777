package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.StatusEntity;

class ThanksResponseListener implements y<StatusEntity> {
    final CommentFragment fragment;

    ThanksResponseListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(StatusEntity response) {
        // The response content is ignored. Success runs ThanksResponseTask.
        fragment.runWhenReady(new ThanksResponseTask(this));
    }
}
