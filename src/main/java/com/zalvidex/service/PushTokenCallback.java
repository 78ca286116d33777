package com.zalvidex.service;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zalvidex.api.NotificationRequests;
import com.zalvidex.callbacks.SessionCallback;
import com.zalvidex.entity.NotificationSendEntity;
import com.zalvidex.entity.SessionEntity;
import com.zalvidex.entity.StatusEntity;
import com.zalvidex.util.AppPreferences;

/**
 * Sends the push token to the session's notification-token-url, and keeps it as sent once the
 * backend took it. With no session (null or an error) nothing is sent.
 */
class PushTokenCallback implements SessionCallback, Response.Listener<StatusEntity> {

    final Context context;
    final String token;

    PushTokenCallback(Context context, String token) {
        this.context = context;
        this.token = token;
    }

    @Override
    public void onSessionLoaded(SessionEntity session) {
        if (session != null) {
            NotificationRequests.postGcmToken(session.getNotificationTokenURL(), new NotificationSendEntity(token),
                    new AppPreferences(context).getSessionToken(), context, PushListenerService.TAG, this, null);
        }
    }

    @Override
    public void onError(VolleyError error) {
    }

    @Override
    public void onResponse(StatusEntity response) {
        AppPreferences preferences = new AppPreferences(context);
        preferences.setGcmRegistrationId(token);
        preferences.setGcmRegistrationIdSent(true);
    }
}
