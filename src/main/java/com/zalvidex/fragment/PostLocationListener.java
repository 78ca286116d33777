/*
 * Handles a successful conversation post. The returned LocationEntity is ignored, and a
 * PostMessageSuccessRunnable is queued through the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.LocationEntity;

class PostLocationListener implements com.android.volley.Response.Listener<LocationEntity> {
    final NewConversationFragment fragment;

    PostLocationListener(NewConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(LocationEntity response) {
        fragment.runWhenReady(new PostMessageSuccessRunnable(this));
    }
}
