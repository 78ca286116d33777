/*
 * Passes a Volley error, with this listener, to the NotificationFragment's runWhenReady as a
 * NoticesErrorTask.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorForwardListener implements Response.ErrorListener {
    final NotificationFragment host;

    ErrorForwardListener(NotificationFragment host) {

        this.host = host;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        host.runWhenReady(new NoticesErrorTask(this, error));
    }
}
