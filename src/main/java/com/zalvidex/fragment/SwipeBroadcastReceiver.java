/*
 * Enables or disables pull-to-refresh on both the content and the empty SwipeRefreshLayout from a
 * SWIPE broadcast carrying an "enabled" boolean extra.
 */
package com.zalvidex.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;

import com.zalvidex.R;
import com.zalvidex.util.Logger;

class SwipeBroadcastReceiver extends BroadcastReceiver {
    final MessagesFeedFragment fragment;

    SwipeBroadcastReceiver(MessagesFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with another action, no extras or no enabled key change nothing.
        if (intent.getAction().equals("com.zalvidex.broadcast.SWIPE")
                && intent.getExtras() != null
                && intent.getExtras().containsKey("enabled")) {
            Logger.logMessage(MessagesFeedFragment.TAG + ":SwipeBroadcast.onReceive()");
            SwipeRefreshLayout container = (SwipeRefreshLayout)
                    fragment.rootView.findViewById(R.id.container_content);
            SwipeRefreshLayout emptyContainer = (SwipeRefreshLayout)
                    fragment.rootView.findViewById(R.id.container_empty);

            // Both layouts get the same value, so switching between the empty and content views
            // keeps the setting.
            container.setEnabled(intent.getExtras().getBoolean("enabled"));
            emptyContainer.setEnabled(intent.getExtras().getBoolean("enabled"));
        }
    }
}
