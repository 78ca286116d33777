/*
 * Shows a bottom sheet titled with a caller-supplied message, whose second row is labelled as
 * delete or flag depending on a boolean. newInstance packs both values into the arguments bundle.
 * onCreate reads them back and resolves the target fragment as the ActionListener, and setupDialog
 * builds the sheet from those fields. Row clicks and sheet-state changes go to separate listener
 * objects, each given this dialog.
 */
package com.zalvidex.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

import com.zalvidex.R;
import com.zalvidex.databinding.DialogBottomSheetBinding;

public class BottomSheetOptionsDialog extends android.support.design.widget.BottomSheetDialogFragment {

    public static final String TAG = BottomSheetOptionsDialog.class.getSimpleName();

    private static final String ARGUMENT_DELETE = "argument_delete";
    private static final String ARGUMENT_MESSAGE = "argument_message";

    private DialogBottomSheetBinding binding;

    /**
     * Package-private and set in onCreate from the target fragment; it stays null when no target
     * fragment was set.
     */
    ActionListener targetListener;

    boolean delete;
    private String message;

    /**
     * Both keys are always written, so readArguments finds them. Example: newInstance(true,
     * "Remove?") gives a sheet titled "Remove?" with the delete label and icon.
     */
    public static BottomSheetOptionsDialog newInstance(boolean delete, String message) {
        BottomSheetOptionsDialog dialog = new BottomSheetOptionsDialog();
        Bundle arguments = new Bundle();
        arguments.putBoolean(ARGUMENT_DELETE, delete);
        arguments.putString(ARGUMENT_MESSAGE, message);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // Retained, so the fields read from the arguments and the resolved listener survive a
        // configuration change; onDestroyView clears the dismiss message to match.
        setRetainInstance(true);

        Bundle arguments = getArguments();
        if (arguments != null) {
            readArguments(arguments);
        }

        // A missing target fragment casts to null without error; only a target of another type
        // reaches the catch, which rethrows naming the required interface.
        try {
            targetListener = (ActionListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getTargetFragment().toString() + " must implement "
                    + ActionListener.class.getName());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the dismiss message stops the dialog's teardown during a configuration change
        // from reaching onDismiss, so the retained fragment is not removed along with its view.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated with no parent so that setContentView can attach the root; the behavior lookup
        // below depends on that parent.
        binding = (DialogBottomSheetBinding) android.databinding.DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.dialog_bottom_sheet, null, false);
        dialog.setContentView(binding.getRoot());

        binding.title.setText(message);
        if (delete) {
            binding.secondCopy.setText(R.string.dialog_bottom_delete);
            binding.secondCopyIcon.setImageResource(R.drawable.ic_delete_grey);
        } else {
            binding.secondCopy.setText(R.string.dialog_bottom_flag);
            binding.secondCopyIcon.setImageResource(R.drawable.ic_flag_grey);
        }

        binding.secondContainer.setOnClickListener(new ChoiceClickListener(this));
        binding.copyContainer.setOnClickListener(new ActionClickListener(this));

        // The root only gains a parent once setContentView has run, which is why this lookup comes
        // after it.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        if (behavior != null) {
            behavior.setBottomSheetCallback(behaviorCallback);
        }
    }

    /**
     * Callback registered on the sheet's BottomSheetBehavior.
     */
    private BottomSheetBehavior.BottomSheetCallback behaviorCallback = new BottomSheetDismissCallback(this);

    // Read the arguments.
    private void readArguments(Bundle args) {
        // Keys missing from the bundle leave the defaults in place: a null message and delete
        // false.
        if (args.containsKey(ARGUMENT_MESSAGE)) {
            message = (String) args.get(ARGUMENT_MESSAGE);
        }
        if (args.containsKey(ARGUMENT_DELETE)) {
            delete = (boolean) args.get(ARGUMENT_DELETE);
        }
    }

}
