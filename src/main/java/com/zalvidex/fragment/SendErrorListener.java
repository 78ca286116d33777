package com.zalvidex.fragment;

import com.http.request.ErrorListener;
import com.http.request.RequestError;

/**
 * Routes send failures through runWhenReady to SendErrorRunnable.
 */
class SendErrorListener implements ErrorListener {
    final MessagesFeedFragment fragment;

    SendErrorListener(MessagesFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(RequestError error) {
        fragment.runWhenReady(new SendErrorRunnable(this, error));
    }
}
