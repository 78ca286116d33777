/*
 * Forwards a created conversation's location to the compose fragment's runWhenReady as a
 * PostConversationRunnable.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.LocationEntity;

class PostConversationListener implements com.android.volley.Response.Listener<LocationEntity> {
    final PrivateConversationComposeFragment fragment;

    PostConversationListener(PrivateConversationComposeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(LocationEntity response) {
        fragment.runWhenReady(new PostConversationRunnable(this, response));
    }
}
