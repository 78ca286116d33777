/*
 * Forwards a created contact's location to the compose fragment's runWhenReady as a
 * PostContactRunnable.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.LocationEntity;

class PostContactListener implements com.android.volley.Response.Listener<LocationEntity> {
    final PrivateConversationComposeFragment fragment;

    PostContactListener(PrivateConversationComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(LocationEntity response) {
        fragment.runWhenReady(new PostContactRunnable(this, response));
    }
}
