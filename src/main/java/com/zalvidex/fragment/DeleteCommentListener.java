/*
 * Ignores the delete response body and hands a DeleteCommentTask to the fragment's runWhenReady;
 * that task removes the selected comment.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.StatusEntity;

class DeleteCommentListener implements Response.Listener<StatusEntity> {
    final CommentFragment fragment;

    DeleteCommentListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(StatusEntity response) {
        fragment.runWhenReady(new DeleteCommentTask(this));
    }
}
