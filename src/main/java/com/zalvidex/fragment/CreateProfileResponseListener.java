/*
 * Handles a successful profile creation by wrapping the returned authorization in a
 * CreateProfileResponseRunnable and passing it to the work status fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.AuthorizationEntity;

class CreateProfileResponseListener implements com.android.volley.Response.Listener<AuthorizationEntity> {
    final WorkStatusFragment fragment;

    CreateProfileResponseListener(WorkStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final AuthorizationEntity response) {
        fragment.runWhenReady(new CreateProfileResponseRunnable(this, response));
    }
}
