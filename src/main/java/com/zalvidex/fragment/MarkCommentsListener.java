/*
 * Hands a MarkCommentsResponseTask to the fragment's runWhenReady on success; the response body is
 * not read.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.StatusEntity;

class MarkCommentsListener implements Response.Listener<StatusEntity> {
    final CommentFragment fragment;

    MarkCommentsListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(StatusEntity response) {
        fragment.runWhenReady(new MarkCommentsResponseTask(this));
    }
}
