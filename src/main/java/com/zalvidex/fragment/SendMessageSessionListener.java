/*
 * Receives the session needed to send the typed message. Both success and error are wrapped in
 * Runnables and scheduled through the compose fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;

class SendMessageSessionListener implements SessionCallback {
    final PrivateConversationComposeFragment fragment;

    SendMessageSessionListener(PrivateConversationComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSessionLoaded(final SessionEntity response) {
        fragment.runWhenReady(new SendMessageSessionRunnable(this, response));
    }

    @Override
    public void onError(final com.android.volley.VolleyError requestError) {
        fragment.runWhenReady(new SendMessageErrorRunnable(this, requestError));
    }
}
