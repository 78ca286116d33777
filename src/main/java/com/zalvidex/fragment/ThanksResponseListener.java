/*
 * Hands a ThanksResponseTask to the fragment's runWhenReady on success; the response body is not
 * read.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.StatusEntity;

class ThanksResponseListener implements Response.Listener<StatusEntity> {
    final CommentFragment fragment;

    ThanksResponseListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(StatusEntity response) {
        fragment.runWhenReady(new ThanksResponseTask(this));
    }
}
