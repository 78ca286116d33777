package com.zalvidex.fragment;

import com.http.request.ErrorListener;
import com.http.request.RequestError;

class ConversationsErrorListener implements ErrorListener {

    final MessagesFeedFragment fragment;

    ConversationsErrorListener(MessagesFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(RequestError error) {
        fragment.runWhenReady(new ConversationsErrorRunnable(this, error));
    }
}
