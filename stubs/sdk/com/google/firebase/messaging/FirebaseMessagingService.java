// Stand-in for the push SDK's service base class (Firebase Cloud Messaging). No registry here
// serves a version of it on the support libraries, and its server can't be reached: whoever does
// the push server's part creates the app's service (the one the manifest declares for
// com.google.firebase.MESSAGING_EVENT) and calls onNewToken or onMessageReceived on it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
