/*
 * Turns each session callback into a task for the feed fragment's runWhenReady: a loaded session
 * goes to ArchiveFeedRunnable, an error to ErrorDialogRunnable.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;

class SessionRefreshListener implements SessionCallback {
    final MessagesFeedFragment owner;

    SessionRefreshListener(MessagesFeedFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSessionLoaded(SessionEntity sessionEntity) {
        // The session entity is passed along together with this listener.
        owner.runWhenReady(new ArchiveFeedRunnable(this, sessionEntity));
    }

    @Override
    public void onError(VolleyError error) {
        owner.runWhenReady(new ErrorDialogRunnable(this, error));
    }
}
