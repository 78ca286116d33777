/*
 * Turns each session callback into a task for the feed fragment's runWhenReady: a loaded session
 * becomes a FeedSessionTask, an error becomes a FeedSessionErrorTask.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;

class FeedSessionListener implements SessionCallback {
    final MessagesFeedFragment owner;

    FeedSessionListener(MessagesFeedFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSessionLoaded(SessionEntity sessionEntity) {
        // The session travels with the task, which chooses the conversation request from it.
        owner.runWhenReady(new FeedSessionTask(this, sessionEntity));
    }

    @Override
    public void onError(VolleyError error) {
        owner.runWhenReady(new FeedSessionErrorTask(this, error));
    }
}
