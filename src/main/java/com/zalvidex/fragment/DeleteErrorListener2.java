package com.zalvidex.fragment;

import com.http.request.ErrorListener;
import com.http.request.RequestError;

/**
 * Routes delete failures through runWhenReady to DeleteErrorRunnable.
 */
class DeleteErrorListener2 implements ErrorListener {
    final MessagesFeedFragment fragment;

    DeleteErrorListener2(MessagesFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(RequestError error) {
        fragment.runWhenReady(new DeleteErrorRunnable(this, error));
    }
}
