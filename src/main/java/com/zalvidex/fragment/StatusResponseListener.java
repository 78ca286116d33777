/*
 * Volley success callback that ignores the StatusEntity body and queues a BlockUserTask, which
 * reaches the fragment through this listener.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.StatusEntity;

class StatusResponseListener implements com.android.volley.Response.Listener<StatusEntity> {

    final CommentFragment fragment;

    StatusResponseListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(StatusEntity response) {
        fragment.runWhenReady(new BlockUserTask(this));
    }
}
