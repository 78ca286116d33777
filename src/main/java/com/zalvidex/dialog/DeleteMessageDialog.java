package com.zalvidex.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.ContextThemeWrapper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvidex.R;

/**
 * Confirm-delete dialog for a post, comment or private message; a confirmed delete goes to the
 * target fragment's DeleteMessageListener. Its TAG also tags the upgrade prompts.
 */
public class DeleteMessageDialog extends DialogFragment {

    public static final String TAG = DeleteMessageDialog.class.getCanonicalName();

    DeleteMessageListener listener;

    /**
     * Asks about a post.
     */
    public static DeleteMessageDialog newInstance() {
        return new DeleteMessageDialog();
    }

    /**
     * Asks with the given title and text, e.g. about a comment.
     */
    public static DeleteMessageDialog newInstanceWithTitle(String title, String content) {
        DeleteMessageDialog dialog = new DeleteMessageDialog();
        Bundle arguments = new Bundle();
        arguments.putString("argument_title", title);
        arguments.putString("argument_content", content);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        try {
            listener = (DeleteMessageListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getTargetFragment().toString() + " must implement "
                    + DeleteMessageListener.class.getName());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getString(R.string.dialog_delete_message_title);
        String content = getString(R.string.dialog_delete_message_content);
        if (getArguments() != null) {
            title = getArguments().getString("argument_title", title);
            content = getArguments().getString("argument_content", content);
        }
        ContextThemeWrapper context = new ContextThemeWrapper(getActivity(),
                android.R.style.Theme_DeviceDefault_Light_Dialog);
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(R.string.dialog_bottom_delete)
                .negativeText(R.string.dialog_flag_cancel)
                .positiveColorRes(R.color.global_color_primary)
                .negativeColorRes(R.color.global_text_tertiary)
                .callback(new DeleteConfirmListener(this))
                .build();
    }
}
