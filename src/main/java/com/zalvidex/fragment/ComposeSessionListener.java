/*
 * Receives the session result for a compose request that carries a text. Each outcome is wrapped
 * in a Runnable and handed to the fragment's runWhenReady instead of acting on the fragment
 * directly.
 */
package com.zalvidex.fragment;

import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;

class ComposeSessionListener implements SessionCallback {
    final PrivateConversationComposeFragment fragment;
    /**
     * The text given at construction, later read by ComposeSessionRunnable as the content of the
     * contact to create.
     */
    final String text;

    ComposeSessionListener(PrivateConversationComposeFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onSessionLoaded(final SessionEntity response) {
        fragment.runWhenReady(new ComposeSessionRunnable(this, response));
    }

    @Override
    public void onError(final com.android.volley.VolleyError requestError) {
        fragment.runWhenReady(new ComposeSessionErrorRunnable(this, requestError));
    }
}
