package com.zalvidex.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Delete button of DeleteMessageDialog.
 */
class DeleteConfirmListener extends MaterialDialog.ButtonCallback {

    final DeleteMessageDialog deleteDialog;

    DeleteConfirmListener(DeleteMessageDialog deleteDialog) {
        this.deleteDialog = deleteDialog;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        deleteDialog.listener.onConfirmDelete();
    }
}
