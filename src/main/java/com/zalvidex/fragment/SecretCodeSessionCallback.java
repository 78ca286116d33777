/*
 * SessionCallback for SecretCodeFragment that routes both outcomes through fragment.runWhenReady.
 * A loaded session goes into a SecretCodeSessionTask, which fetches the dashboard, and an error
 * goes into a SecretCodeSessionErrorTask.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;

class SecretCodeSessionCallback implements SessionCallback{

    final SecretCodeFragment fragment;

    SecretCodeSessionCallback(final SecretCodeFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onSessionLoaded(final SessionEntity entity) {

        fragment.runWhenReady(new SecretCodeSessionTask(this, entity));
    }

    @Override
    public void onError(final VolleyError requestError) {

        fragment.runWhenReady(new SecretCodeSessionErrorTask(this, requestError));
    }
}
