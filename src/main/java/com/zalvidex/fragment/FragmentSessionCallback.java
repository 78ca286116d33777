/*
 * Session callback used by fetchSession. Both outcomes are wrapped in a task and queued through
 * runWhenReady: a loaded session leads to a dashboard fetch, and an error goes to the shared error
 * handler.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;

class FragmentSessionCallback implements SessionCallback {

    final WorkStatusFragment fragment;

    FragmentSessionCallback(WorkStatusFragment f) {
        fragment = f;
    }

    @Override
    public void onSessionLoaded(SessionEntity response) {
        fragment.runWhenReady(new FragmentSessionTask(this, response));
    }

    @Override
    public void onError(VolleyError error) {
        fragment.runWhenReady(new FragmentSessionErrorTask(this, error));
    }

}
