package com.zalvidex.fragment;

import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;
import com.android.volley.VolleyError;

/**
 * Session callback for the invite screen. Both outcomes are deferred through the fragment's
 * runWhenReady, and the url is carried along.
 */
class InviteSessionCallback implements SessionCallback {

    final InviteFragment fragment;
    final String url;

    InviteSessionCallback(InviteFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onSessionLoaded(SessionEntity entity) {
        fragment.runWhenReady(new SessionUpdateTask(this, entity));
    }

    @Override
    public void onError(VolleyError error) {
        fragment.runWhenReady(new ShowErrorTask(this, error));
    }
}
