package com.zalvidex.fragment;

import com.zalvidex.util.Logger;

/**
 * Hides the progress indicator and removes the hidden conversation from the feed. The adapter must
 * already be set.
 */
class HidePostRunnable implements Runnable {
    final HidePostResponseListener listener;

    HidePostRunnable(HidePostResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Logger.logMessage(MessagesFeedFragment.TAG + ".responseHidePost()");
        listener.holder.setProgressVisible(false);

        listener.holder.adapter.removeEntity(listener.conversation);
    }
}
