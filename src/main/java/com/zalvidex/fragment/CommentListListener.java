/*
 * Volley success callback for a post's comments. It wraps the reply in a CommentListTask and hands
 * it to the fragment's runWhenReady rather than touching views itself.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.CommentListEntity;

/**
 * The post's comments were fetched; CommentListTask shows them.
 */
class CommentListListener implements Response.Listener<CommentListEntity> {

    final CommentFragment fragment;

    CommentListListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(CommentListEntity response) {
        fragment.runWhenReady(new CommentListTask(this, response));
    }
}
