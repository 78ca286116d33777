/*
 * Turns session readiness into a list request. Both outcomes are deferred through the fragment's
 * runWhenReady. The refreshing flag is the argument given to loadConversations, and when true
 * SessionSuccessRunnable shows the progress container.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.SessionEntity;

class HistorySessionCallback implements com.zalvidex.callbacks.SessionCallback {
    final ConversationHistoryFragment fragment;
    final boolean refreshing;

    HistorySessionCallback(final ConversationHistoryFragment fragment, final boolean refreshing) {
        this.fragment = fragment;
        this.refreshing = refreshing;
    }

    @Override
    public void onSessionLoaded(final SessionEntity session) {
        fragment.runWhenReady(new SessionSuccessRunnable(this, session));
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        fragment.runWhenReady(new SessionErrorRunnable(this, error));
    }
}
