package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.StatusEntity;

class BlockUserListener implements y<StatusEntity> {
    final CommentFragment fragment;

    BlockUserListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The response content is ignored. Success runs BlockUserTask2 through runWhenReady.
     */
    @Override
    public void a(StatusEntity response) {
        fragment.runWhenReady(new BlockUserTask2(this));
    }
}
