/*
 * Shows a bottom sheet with close, save and repost rows, inflated through data binding in
 * setupDialog. Each row gets a small click listener that holds this fragment. The save and repost
 * listeners reach the target fragment through the package-private listener field. onCreate fills
 * that field before the dialog is created and set up.
 */
package com.zalvidex.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;

import com.zalvidex.R;
import com.zalvidex.databinding.DialogShareBottomBinding;

/**
 * Share sheet of a post: save it as a picture or repost it. The target fragment must implement
 * ShareListener.
 */
public class ShareSheetDialog extends BottomSheetDialogFragment {

    public static final String TAG = ShareSheetDialog.class.getSimpleName();

    ShareListener listener;

    public static ShareSheetDialog newInstance() {
        return new ShareSheetDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        try {
            // Casting a null target does not throw, so this check only catches a target fragment
            // of the wrong type and rethrows it with the interface named.
            listener = (ShareListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getTargetFragment().toString() + " must implement "
                    + ShareListener.class.getName());
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The layout is inflated with no parent and not attached. The dialog's setContentView then
        // makes its root the sheet's content.
        DialogShareBottomBinding binding = android.databinding.DataBindingUtil.inflate(
                getActivity().getLayoutInflater(), R.layout.dialog_share_bottom, null, false);
        dialog.setContentView(binding.getRoot());

        binding.closeButton.setOnClickListener(new ShareCloseClickListener(this));
        binding.saveButton.setOnClickListener(new ShareSaveClickListener(this));
        binding.repostButton.setOnClickListener(new ShareRepostClickListener(this));
    }
}
