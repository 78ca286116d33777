package com.zalvidex.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.ContextThemeWrapper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvidex.R;
import com.zalvidex.util.RateReminder;

/**
 * Answers a star rating from the feed's rating card: four or five stars are asked to rate the app
 * in the store, fewer are thanked. Either way the rating counts as done once the dialog closes, and
 * the target fragment's RateListener removes the card.
 */
public class RateDialog extends DialogFragment {

    public static final String TAG = RateDialog.class.getSimpleName();

    RateListener listener;
    int rating;

    public static RateDialog newInstance(int rating) {
        RateDialog dialog = new RateDialog();
        Bundle arguments = new Bundle();
        arguments.putInt("argument_rating", rating);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        rating = getArguments().getInt("argument_rating");
        try {
            listener = (RateListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getTargetFragment().toString() + " must implement "
                    + RateListener.class.getName());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ContextThemeWrapper context = new ContextThemeWrapper(getActivity(),
                android.R.style.Theme_DeviceDefault_Light_Dialog);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(R.string.dialog_rate_title)
                .positiveColorRes(R.color.global_color_primary)
                .negativeColorRes(R.color.global_text_tertiary);
        if (rating >= 4) {
            builder.content(R.string.dialog_rate_store)
                    .positiveText(R.string.dialog_rate_store_button)
                    .negativeText(R.string.dialog_rate_close)
                    .callback(new RateStoreListener(this));
        } else {
            builder.content(R.string.dialog_rate_thanks)
                    .positiveText(R.string.dialog_rate_close);
        }
        return builder.build();
    }

    @Override
    public void onDestroyView() {
        // A configuration change closes the dialog unanswered; the recreated one is shown again.
        if (getDialog() != null && getActivity().isChangingConfigurations()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        RateReminder.markRateDone();
        listener.onRateDismissed();
    }
}
