/*
 * Session callback that carries a title URL to create a title. A loaded session leads to a
 * SessionSuccessTask that posts the URL, and an error leads to SessionErrorTask2; both are
 * deferred through runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;

class SessionCallback3 implements SessionCallback {

    final TitleFragment fragment;
    final String url;

    SessionCallback3(TitleFragment f, String titleUrl) {
        fragment = f;
        url = titleUrl;
    }

    @Override
    public void onSessionLoaded(SessionEntity response) {
        fragment.runWhenReady(new SessionSuccessTask(this, response));
    }

    @Override
    public void onError(VolleyError error) {
        fragment.runWhenReady(new SessionErrorTask2(this, error));
    }

}
