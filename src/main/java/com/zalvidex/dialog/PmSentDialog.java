/*
 * Shows a one-button notice that a private message was sent, as a MaterialDialog in the light
 * device-default dialog theme. The fragment is retained across configuration changes. Its target
 * fragment must implement PmSentListener, and onCreate checks this early with a clearer
 * ClassCastException message. Closing it by the button, back or an outside touch ends in
 * onDismiss, which calls the target's onAcknowledged.
 */
package com.zalvidex.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.ContextThemeWrapper;

import com.zalvidex.R;

/**
 * Tells the person, the first time, that a private message was sent. However it is closed, the
 * target fragment, a {@link PmSentListener}, hears about it.
 */
public class PmSentDialog extends DialogFragment {

    private PmSentListener listener;

    public static PmSentDialog newInstance() {
        return new PmSentDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);
        setRetainInstance(true);

        try {
            listener = (PmSentListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getTargetFragment().toString() + " must implement "
                    + PmSentListener.class.getName());
        }
    }

    @Override
    public void onDestroyView() {
        // When a retained instance's view is torn down for recreation, the dialog is dismissed.
        // Clearing its dismiss message stops that dismissal from reaching onDismiss, so the target
        // is not told it was acknowledged.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(),
                android.R.style.Theme_DeviceDefault_Light_Dialog);
        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(contextThemeWrapper);

        builder.content(getString(R.string.dialog_pm_sent_content))
                .positiveText(getString(R.string.dialog_pm_sent_okay))
                .positiveColor(Color.parseColor("#A18BFF"));

        return builder.build();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The target is cast again here rather than reusing the field from onCreate. The call
        // therefore goes to the fragment that is the target when the dialog closes.
        listener = (PmSentListener) getTargetFragment();
        listener.onAcknowledged();
    }
}
