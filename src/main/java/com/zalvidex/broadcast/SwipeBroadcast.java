/*
 * Sends an implicit broadcast with the SWIPE action, carrying the enabled flag as a boolean extra
 * named enabled.
 */
package com.zalvidex.broadcast;

import android.content.Context;
import android.content.Intent;

public class SwipeBroadcast {

    public static void broadcastSwipe(Context context, boolean enabled) {

        Intent intent = new Intent();
        intent.setAction("com.zalvidex.broadcast.SWIPE");
        intent.putExtra("enabled", enabled);
        context.sendBroadcast(intent);

    }
}
