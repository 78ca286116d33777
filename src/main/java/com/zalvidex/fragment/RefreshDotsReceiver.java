/*
 * Filters incoming broadcasts by action and calls loadConversation(false) only when the fragment
 * already holds at least one conversation.
 */
package com.zalvidex.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalvidex.util.Logger;

/**
 * Reloads the conversation when a refresh-dots broadcast arrives.
 */
class RefreshDotsReceiver extends BroadcastReceiver {
    final CommentFragment commentFragment;

    RefreshDotsReceiver(CommentFragment commentFragment2) {
        commentFragment = commentFragment2;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored.
        if (intent.getAction().equals("com.zalvidex.broadcast.REFRESH_DOTS")) {
            Logger.logMessage("RefreshDotsBroadcast.onReceive()");
            // With an empty conversations list there is nothing to reload yet, so the broadcast is
            // dropped.
            if (!commentFragment.conversations.isEmpty()) {
                commentFragment.loadConversation(false);
            }
        }
    }
}
