/*
 * Callbacks for app visibility changes; BackgroundCheckRunnable invokes onBackground on the
 * listeners registered with AppLifecycle.
 */
package com.zalvidex.util;

public interface AppStateListener {
    void onForeground();
    void onBackground();
}
