/*
 * Receives the archived-post count from a Volley request and passes it, wrapped in an
 * ArchiveCountRunnable with this listener, to the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.ArchiveCountEntity;
import com.android.volley.Response;

class ArchiveCountResponseListener implements Response.Listener<ArchiveCountEntity> {
    final MessagesFeedFragment fragment;

    ArchiveCountResponseListener(MessagesFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ArchiveCountEntity response) {
        fragment.runWhenReady(new ArchiveCountRunnable(this, response));
    }
}
