/*
 * Passes each notices response, with its body, to the fragment's runWhenReady inside a
 * NoticesResponseTask.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.NoticesEntity;

class NoticesListener implements Response.Listener<NoticesEntity> {
    final NotificationFragment fragment;

    NoticesListener(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(NoticesEntity response) {
        fragment.runWhenReady(new NoticesResponseTask(this, response));
    }
}
