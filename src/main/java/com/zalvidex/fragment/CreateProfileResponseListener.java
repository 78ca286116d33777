package com.zalvidex.fragment;

import com.zalvidex.entity.AuthorizationEntity;

/**
 * Passes the profile creation response to the fragment through runWhenReady.
 */
class CreateProfileResponseListener implements com.a.b.y<AuthorizationEntity> {
    final WorkStatusFragment fragment;

    CreateProfileResponseListener(WorkStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(final AuthorizationEntity response) {
        fragment.runWhenReady(new CreateProfileResponseRunnable(this, response));
    }
}
