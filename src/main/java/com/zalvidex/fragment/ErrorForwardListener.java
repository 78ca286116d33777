package com.zalvidex.fragment;

import com.http.request.ErrorListener;
import com.http.request.RequestError;

/**
 * Forwards errors to NoticesErrorTask through the NotificationFragment's runWhenReady.
 */
class ErrorForwardListener implements ErrorListener {
    final NotificationFragment host;

    ErrorForwardListener(NotificationFragment host) {

        this.host = host;
    }

    @Override
    public void onErrorResponse(RequestError error) {
        host.runWhenReady(new NoticesErrorTask(this, error));
    }
}
