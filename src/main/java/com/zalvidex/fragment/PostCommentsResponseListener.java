/*
 * Volley success callback that ignores the StatusEntity body and queues a PostCommentsResponseTask
 * through the comment fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.StatusEntity;

class PostCommentsResponseListener implements com.android.volley.Response.Listener<StatusEntity> {

    final CommentFragment fragment;

    PostCommentsResponseListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(StatusEntity response) {
        fragment.runWhenReady(new PostCommentsResponseTask(this));
    }
}
