/*
 * Receives the session for the work status screen. Success and error are each wrapped in a
 * Runnable and scheduled through the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;

class SessionListener3 implements SessionCallback {
    final WorkStatusFragment fragment;

    SessionListener3(WorkStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSessionLoaded(final SessionEntity response) {
        fragment.runWhenReady(new SessionResponseRunnable2(this, response));
    }

    @Override
    public void onError(final com.android.volley.VolleyError requestError) {
        fragment.runWhenReady(new SessionErrorRunnable5(this, requestError));
    }
}
