/*
 * Records the created contact's location as the pending recipient and then starts the message
 * send.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.LocationEntity;
import com.zalvidex.util.Logger;

class PostContactRunnable implements Runnable {
    final PostContactListener listener;
    final LocationEntity response;

    PostContactRunnable(PostContactListener listener, LocationEntity response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        Logger.logMessage(PrivateConversationComposeFragment.logTag + ".postContactResponseListener()");
        // PostConversationRunnable checks this field to decide whether to invite this contact to
        // the new conversation.
        listener.fragment.pendingRecipient = response.getLocation();

        // sending is cleared before sendMessage is called, so that call sees the flag as false.
        listener.fragment.sending = false;
        listener.fragment.sendMessage();
    }
}
