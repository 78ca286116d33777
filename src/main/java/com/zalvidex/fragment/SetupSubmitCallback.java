/*
 * Session callback for a NotificationFragment. A loaded session goes to NoticesRunnable and an
 * error goes to ListRefreshTask, both posted through the fragment's runOnUi.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;

class SetupSubmitCallback implements SessionCallback {

    final NotificationFragment fragment;

    /* package */SetupSubmitCallback(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSessionLoaded(SessionEntity session) {
        fragment.runOnUi(new NoticesRunnable(this, session));
    }

    @Override
    public void onError(VolleyError error) {
        fragment.runOnUi(new ListRefreshTask(this, error));
    }
}
