package com.zalvidex.dialog;

/**
 * Target of BottomSheetOptionsDialog: the copy row calls onAction, the second row onAccept when it
 * offers delete and onDecline when it offers flag. Not view.ActionListener.
 */
public interface ActionListener {
    void onAction();

    void onAccept();

    void onDecline();
}
