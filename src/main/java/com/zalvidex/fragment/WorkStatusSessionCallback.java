/*
 * Session callback for a work status save made without setup. It keeps the chosen status so the
 * loaded session's task can patch the profile with it and the success listener can store it in the
 * dashboard.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.entity.WorkStatusEntity;

class WorkStatusSessionCallback implements SessionCallback {

    final WorkStatusFragment fragment;
    final WorkStatusEntity workStatus;

    WorkStatusSessionCallback(WorkStatusFragment f, WorkStatusEntity ws) {
        fragment = f;
        workStatus = ws;
    }

    @Override
    public void onSessionLoaded(SessionEntity response) {
        fragment.runWhenReady(new CreateProfileSessionTask(this, response));
    }

    @Override
    public void onError(VolleyError error) {
        fragment.runWhenReady(new WorkStatusSessionErrorTask(this, error));
    }

}
