/*
 * Turns pull-to-refresh on the notification fragment's content container on or off according to
 * the boolean "enabled" extra of a SWIPE broadcast.
 */
package com.zalvidex.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;

import com.zalvidex.R;

class SwipeRefreshReceiver extends BroadcastReceiver {

  final NotificationFragment fragment;

  SwipeRefreshReceiver(NotificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent.getAction().equals("com.zalvidex.broadcast.SWIPE")) {
      // A SWIPE broadcast with no extras, or with no "enabled" extra, changes nothing.
      if (intent.getExtras() != null && intent.getExtras().containsKey("enabled")) {
        ((SwipeRefreshLayout) fragment.rootView.findViewById(R.id.container_content)).setEnabled(intent.getExtras().getBoolean("enabled"));
      }
    }
  }
}
