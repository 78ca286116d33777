/*
 * Callback a host implements to learn that the storage permission dialog was dismissed.
 */
package com.zalvidex.dialog;

public interface StoragePermissionListener {
    void onDismissed();
}
