package com.zalvidex.dialog;

/**
 * Target of DeleteMessageDialog; called when the delete is confirmed.
 */
public interface DeleteMessageListener {
    void onConfirmDelete();
}
