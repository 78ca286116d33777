package com.zalvidex.fragment;

import com.http.request.ErrorListener;
import com.http.request.RequestError;

/**
 * Routes delete failures through runWhenReady to DuplicateDeleteErrorRunnable.
 */
class DuplicateDeleteErrorListener implements ErrorListener {

    final MessagesFeedFragment fragment;

    DuplicateDeleteErrorListener(MessagesFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(RequestError error) {
        fragment.runWhenReady(new DuplicateDeleteErrorRunnable(this, error));
    }
}
