/*
 * When run, it marks the AppLifecycle tracker as backgrounded and notifies every listener. It does
 * so only if the tracker is still foreground and a background transition is still pending.
 */
package com.zalvidex.util;

class BackgroundCheckRunnable implements Runnable {
    final AppLifecycle tracker;

    BackgroundCheckRunnable(AppLifecycle tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        // Both flags must still hold when this runs; if either was cleared first, the tracker
        // state is left untouched.
        if (tracker.foreground && tracker.pendingBackground) {
            tracker.foreground = false;
            Logger.logDebug(AppLifecycle.TAG, "went background");
            for (AppStateListener listener : tracker.listeners) {
                // Each listener gets its own try, so one that throws does not stop the rest from
                // being notified.
                try {
                    listener.onBackground();
                } catch (Exception e) {
                    Logger.logException(AppLifecycle.TAG, "Listener threw exception!", e);
                }
            }
        } else {
            Logger.logDebug(AppLifecycle.TAG, "still foreground");
        }
    }
}
