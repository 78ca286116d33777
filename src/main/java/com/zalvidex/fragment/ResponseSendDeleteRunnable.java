/*
 * Hides the fragment's progress indicator and removes the deleted conversation from the adapter,
 * which must be non-null when this runs.
 */
package com.zalvidex.fragment;

import com.zalvidex.util.Logger;

class ResponseSendDeleteRunnable implements Runnable {

    final ResponseSendDeleteListener listener;

    ResponseSendDeleteRunnable(ResponseSendDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Logger.logMessage(MessagesFeedFragment.TAG + ".responseSendDelete()");

        listener.fragment.setProgressVisible(false);
        listener.fragment.adapter.removeEntity(listener.conversation);
    }
}
