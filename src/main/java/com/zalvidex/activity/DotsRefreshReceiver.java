package com.zalvidex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalvidex.util.Logger;

/**
 * REFRESH_DOTS: the counters changed, so the main screen shows its dots and counts again.
 */
class DotsRefreshReceiver extends BroadcastReceiver {

    final MainActivity activity;

    DotsRefreshReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.zalvidex.broadcast.REFRESH_DOTS".equals(intent.getAction())) {
            Logger.logMessage(MainActivity.TAG + ":RefreshDotsBroadcast.onReceive()");
            activity.updateDots();
        }
    }
}
