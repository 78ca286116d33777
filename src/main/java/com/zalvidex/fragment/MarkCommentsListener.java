package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.StatusEntity;

class MarkCommentsListener implements y<StatusEntity> {
    final CommentFragment fragment;

    MarkCommentsListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(StatusEntity response) {
        // The response content is ignored. Success runs MarkCommentsResponseTask.
        fragment.runWhenReady(new MarkCommentsResponseTask(this));
    }
}
