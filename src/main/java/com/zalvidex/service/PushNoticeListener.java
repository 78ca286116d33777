package com.zalvidex.service;

import android.content.Context;

import com.android.volley.Response;
import com.zalvidex.broadcast.RefreshDotsBroadcast;
import com.zalvidex.entity.NotificationEntity;
import com.zalvidex.util.NotificationCounters;

/**
 * The notice a push named: it is counted, and the open screens are asked to refresh.
 */
class PushNoticeListener implements Response.Listener<NotificationEntity> {

    final Context context;

    PushNoticeListener(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(NotificationEntity notice) {
        NotificationCounters.updateCounters(context, notice);
        RefreshDotsBroadcast.broadcastRefreshDots(context, notice);
    }
}
