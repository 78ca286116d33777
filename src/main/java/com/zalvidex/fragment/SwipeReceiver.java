/*
 * Handles the swipe broadcast by enabling or disabling pull-to-refresh on both the content and
 * empty containers, using the boolean "enabled" extra.
 */
package com.zalvidex.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;

import com.zalvidex.R;
import com.zalvidex.util.Logger;

class SwipeReceiver extends BroadcastReceiver {
    final ConversationHistoryFragment fragment;

    SwipeReceiver(final ConversationHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast is ignored unless it carries an "enabled" extra.
        if (intent.getAction().equals("com.zalvidex.broadcast.SWIPE") && intent.getExtras() != null && intent.getExtras().containsKey("enabled")) {
            Logger.logMessage(ConversationHistoryFragment.TAG + ":SwipeBroadcast.onReceive()");
            // rootView must be non-null. The receiver is registered only between onResume and
            // onPause.
            SwipeRefreshLayout content = (SwipeRefreshLayout) fragment.rootView.findViewById(R.id.container_content);
            SwipeRefreshLayout empty = (SwipeRefreshLayout) fragment.rootView.findViewById(R.id.container_empty);
            content.setEnabled(intent.getExtras().getBoolean("enabled"));
            empty.setEnabled(intent.getExtras().getBoolean("enabled"));
        }
    }
}
