package com.zalvidex.dialog;

import android.support.v4.app.DialogFragment;

/**
 * Confirm-delete dialog for a post, comment or private message. Only its TAG is here so far, which
 * also tags the upgrade prompts; the dialog itself comes with the delete job.
 */
public class DeleteMessageDialog extends DialogFragment {

    public static final String TAG = DeleteMessageDialog.class.getCanonicalName();
}
