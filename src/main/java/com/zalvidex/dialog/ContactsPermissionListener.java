/*
 * Callback a host implements to learn that the contacts permission dialog was dismissed.
 */
package com.zalvidex.dialog;

public interface ContactsPermissionListener {
    void onDismissed();
}
