/*
 * Session callback that createTitle uses outside onboarding. It keeps the search text and passes
 * it to runWhenReady: SessionTitlesRunnable for a loaded session, or SessionErrorRunnable4 for a
 * failure.
 */
package com.zalvidex.fragment;

import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;

class SessionResponseListener implements SessionCallback {
    final TitleFragment fragment;
    /**
     * The text accepted on Done, sent as the query once the session exists.
     */
    final String titleName;

    SessionResponseListener(TitleFragment fragment, String titleName) {
        this.fragment = fragment;
        this.titleName = titleName;
    }

    @Override
    public void onSessionLoaded(final SessionEntity session) {
        fragment.runWhenReady(new SessionTitlesRunnable(this, session));
    }

    @Override
    public void onError(final com.android.volley.VolleyError error) {
        fragment.runWhenReady(new SessionErrorRunnable4(this, error));
    }
}
