/*
 * Holds a conversation to post until a session is available, then defers the work through the
 * fragment's runWhenReady. Success posts through SessionResponseRunnable, and failure is reported
 * through PostConversationSessionErrorRunnable.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.ConversationSendEntity;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.callbacks.SessionCallback;

class PostConversationSessionCallback implements SessionCallback {
    final NewConversationFragment fragment;
    final ConversationSendEntity entity;

    PostConversationSessionCallback(NewConversationFragment fragment, ConversationSendEntity entity) {
        this.fragment = fragment;
        // The content that SessionResponseRunnable sends once the session arrives.
        this.entity = entity;
    }

    @Override
    public void onSessionLoaded(SessionEntity session) {
        fragment.runWhenReady(new SessionResponseRunnable(this, session));
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        fragment.runWhenReady(new PostConversationSessionErrorRunnable(this, error));
    }
}
