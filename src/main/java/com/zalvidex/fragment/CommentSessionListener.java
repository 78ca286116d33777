/*
 * Turns each session callback into a task for the fragment's runWhenReady: a loaded session
 * becomes a CommentSessionTask, an error becomes a CommentSessionErrorTask.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;

class CommentSessionListener implements SessionCallback {
    final CommentFragment fragment;

    CommentSessionListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSessionLoaded(SessionEntity sessionEntity) {
        // The session entity travels with the task, which builds the search request from it.
        fragment.runWhenReady(new CommentSessionTask(this, sessionEntity));
    }

    @Override
    public void onError(VolleyError error) {
        fragment.runWhenReady(new CommentSessionErrorTask(this, error));
    }
}
