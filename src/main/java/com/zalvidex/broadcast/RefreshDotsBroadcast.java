/*
 * Sends an implicit broadcast with the REFRESH_DOTS action. Receivers find the NotificationEntity
 * under the notification extra only when one was passed; otherwise the intent has no extras.
 */
package com.zalvidex.broadcast;

import android.content.Context;
import android.content.Intent;

import com.zalvidex.entity.NotificationEntity;

public class RefreshDotsBroadcast {

    public static void broadcastRefreshDots(Context context, NotificationEntity entity) {

        Intent intent = new Intent();
        intent.setAction("com.zalvidex.broadcast.REFRESH_DOTS");
        if (entity != null) {

            intent.putExtra("notification", entity);

        }
        context.sendBroadcast(intent);

    }

}
