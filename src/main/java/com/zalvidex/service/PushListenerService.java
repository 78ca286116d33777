package com.zalvidex.service;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalvidex.BetterCompanyApplication;
import com.zalvidex.action.AppState;
import com.zalvidex.api.NotificationRequests;
import com.zalvidex.util.AppLifecycle;
import com.zalvidex.util.AppPreferences;

/**
 * The app's push listener. A push names a notice by its key "n": the notice is fetched, counted
 * and broadcast as REFRESH_DOTS. A push token is sent to the session's notification-token-url.
 */
public class PushListenerService extends FirebaseMessagingService {

    public static final String TAG = PushListenerService.class.getSimpleName();

    @Override
    public void onNewToken(String token) {
        sendToken(this, token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        AppPreferences preferences = new AppPreferences(this);
        AppState state = AppLifecycle.getInstance(this).isBackground() ? AppState.BACKGROUND : AppState.FOREGROUND;
        NotificationRequests.listNotifications(preferences.getNotificationUrl(), preferences.getSessionToken(),
                getApplicationContext(), TAG, message.getData().get("n"), state,
                new PushNoticeListener(getApplicationContext()), null);
    }

    /**
     * Sends the token once a session is ready; with no session nothing is sent.
     */
    public static void sendToken(Context context, String token) {
        BetterCompanyApplication.getInstance().runWhenSessionReady(
                new PushTokenCallback(context.getApplicationContext(), token));
    }
}
