/*
 * Session callback for a TitleFragment profile update. It defers a ProfileSessionTask for a loaded
 * session, or a ProfileSessionErrorTask for an error, until the fragment is ready.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;

class ProfileSessionCallback implements SessionCallback {

    final TitleFragment fragment;

    ProfileSessionCallback(TitleFragment f) {
        fragment = f;
    }

    @Override
    public void onSessionLoaded(SessionEntity response) {
        fragment.runWhenReady(new ProfileSessionTask(this, response));
    }

    @Override
    public void onError(VolleyError error) {
        fragment.runWhenReady(new ProfileSessionErrorTask(this, error));
    }

}
