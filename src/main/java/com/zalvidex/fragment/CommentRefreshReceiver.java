/*
 * Listens for the REFRESH_DOTS broadcast and reloads the NotificationFragment's notices through
 * the static loadNotices, passing false. Any other action is ignored. The fragment is fixed at
 * construction, so each receiver serves one fragment instance.
 */
package com.zalvidex.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalvidex.util.Logger;

class CommentRefreshReceiver extends BroadcastReceiver {

    final NotificationFragment fragment;

    CommentRefreshReceiver(final NotificationFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

      if (intent.getAction().equals("com.zalvidex.broadcast.REFRESH_DOTS")) {
        Logger.logMessage(NotificationFragment.TAG + ":RefreshDotsBroadcast.onReceive()");
        NotificationFragment.loadNotices(fragment,false);
      }
    }
  }
