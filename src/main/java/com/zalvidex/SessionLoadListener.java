package com.zalvidex;

import com.android.volley.Response;
import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.util.AppPreferences;

/**
 * Success side of the session fetch. It caches the session, stores its notification URL, then
 * answers every queued callback.
 */
class SessionLoadListener implements Response.Listener<SessionEntity> {

    final BetterCompanyApplication application;

    SessionLoadListener(BetterCompanyApplication application) {
        this.application = application;
    }

    @Override
    public void onResponse(SessionEntity session) {
        application.session = session;

        // also save the notification URL
        AppPreferences prefs = new AppPreferences(application);
        prefs.setNotificationUrl(session.getNotificationsURL());

        application.sessionLoading = false;

        for (int i = 0; i < application.pendingSessionCallbacks.size(); i++) {
            SessionCallback callback = application.pendingSessionCallbacks.get(i);
            callback.onSessionLoaded(session);
        }
        // The queue is emptied only after the loop, so each waiting callback is answered once per
        // fetch.
        application.pendingSessionCallbacks.clear();
    }
}
