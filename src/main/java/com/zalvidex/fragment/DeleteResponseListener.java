/*
 * Volley success callback for a StatusEntity response. It ignores the body and queues a
 * DeleteResponseTask through the comment fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.StatusEntity;

class DeleteResponseListener implements com.android.volley.Response.Listener<StatusEntity> {

    final CommentFragment fragment;

    DeleteResponseListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(StatusEntity response) {
        fragment.runWhenReady(new DeleteResponseTask(this));
    }
}
