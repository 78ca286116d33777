package com.zalvidex.fragment;

import com.http.request.ErrorListener;
import com.http.request.RequestError;

/**
 * Routes archive-count failures through runWhenReady to ArchiveErrorRunnable.
 */
class ArchiveErrorListener implements ErrorListener {
    final MessagesFeedFragment fragment;

    ArchiveErrorListener(MessagesFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(RequestError error) {
        fragment.runWhenReady(new ArchiveErrorRunnable(this, error));
    }
}
