/*
 * Hands a HidePostResponseTask to the fragment's runWhenReady once the hide succeeds; the response
 * body is not read.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.StatusEntity;

class HidePostListener implements Response.Listener<StatusEntity> {
    final CommentFragment fragment;

    HidePostListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(StatusEntity response) {
        fragment.runWhenReady(new HidePostResponseTask(this));
    }
}
