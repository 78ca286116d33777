/*
 * SessionCallback for ProfileFragment that routes both outcomes through fragment.runWhenReady: a
 * loaded session is wrapped in a SessionResponseTask and an error in a SessionErrorTask3.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;

class FragmentSessionListener implements SessionCallback{

    final ProfileFragment fragment;

    FragmentSessionListener(final ProfileFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onSessionLoaded(final SessionEntity entity) {

        fragment.runWhenReady(new SessionResponseTask(this, entity));
    }

    @Override
    public void onError(final VolleyError requestError) {

        fragment.runWhenReady(new SessionErrorTask3(this, requestError));
    }
}
