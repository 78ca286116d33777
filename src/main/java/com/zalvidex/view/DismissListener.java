/*
 * Callback with no arguments, invoked when something is dismissed.
 */
package com.zalvidex.view;

public interface DismissListener {
    void onDismiss();
}
