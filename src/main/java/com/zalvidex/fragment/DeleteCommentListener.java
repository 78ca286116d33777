package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.StatusEntity;

class DeleteCommentListener implements y<StatusEntity> {
    final CommentFragment fragment;

    DeleteCommentListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The response body is never read. Success alone runs DeleteCommentTask.
     */
    @Override
    public void a(StatusEntity response) {
        fragment.runWhenReady(new DeleteCommentTask(this));
    }
}
