/*
 * Carries the showProgress value from loadConversations as reload, and forwards a loaded session
 * or a session error to the fragment's runWhenReady as a SessionConversationsTask or an
 * ErrorDialogTask.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;

class ConversationsSessionCallback implements SessionCallback {
    final PrivateConversationsFragment fragment;
    final boolean reload;

    ConversationsSessionCallback(PrivateConversationsFragment fragment, boolean reload) {
        this.fragment = fragment;
        this.reload = reload;
    }

    @Override
    public void onSessionLoaded(SessionEntity sessionEntity) {
        fragment.runWhenReady(new SessionConversationsTask(this, sessionEntity));
    }

    @Override
    public void onError(VolleyError requestError) {
        fragment.runWhenReady(new ErrorDialogTask(this, requestError));
    }
}
