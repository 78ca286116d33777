/*
 * Ignores the block response body and hands a BlockUserTask2 to the fragment's runWhenReady; that
 * task marks the selected comment's author as blocked.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.StatusEntity;

class BlockUserListener implements Response.Listener<StatusEntity> {
    final CommentFragment fragment;

    BlockUserListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(StatusEntity response) {
        fragment.runWhenReady(new BlockUserTask2(this));
    }
}
