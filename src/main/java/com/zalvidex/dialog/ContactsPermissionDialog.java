/*
 * Shows a one-button dialog explaining the contacts permission and reports its dismissal to a
 * ContactsPermissionListener. The listener is the target fragment when one is set, otherwise the
 * hosting activity. It is resolved in onCreate and again in onActivityCreated, because the
 * instance is retained while the activity is recreated. onDismiss notifies the listener before the
 * framework handles the dismissal.
 */
package com.zalvidex.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.zalvidex.R;

public class ContactsPermissionDialog extends DialogFragment {

    public static final String TAG = ContactsPermissionDialog.class.getCanonicalName();

    private View view;

    private ContactsPermissionListener listener;

    public static ContactsPermissionDialog newInstance() {
        return new ContactsPermissionDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);
        // Retained; the listener is found again in onActivityCreated after a configuration change.
        setRetainInstance(true);

        // A host of the wrong type fails here with a ClassCastException naming the interface; a
        // null host simply casts to null.
        try {
            if (getTargetFragment() == null) {
                listener = (ContactsPermissionListener) getActivity();
            } else {
                listener = (ContactsPermissionListener) getTargetFragment();
            }

        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement "
                    + ContactsPermissionListener.class.getName());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Re-resolved because a retained fragment still holds the old activity or target after
        // recreation; this replaces it with the current one.
        listener = getTargetFragment() == null
                ? (ContactsPermissionListener) getActivity() : (ContactsPermissionListener) getTargetFragment();
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the dismiss message keeps the dialog's teardown on a configuration change from
        // reaching onDismiss, which would otherwise remove the retained fragment.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), getThemeId(true));
        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(contextThemeWrapper);

        // Inflated with a null parent because the builder attaches it as the custom view.
        view = getActivity().getLayoutInflater().inflate(R.layout.dialog_permission_contacts, null);

        builder.customView(view, false)
                .positiveText(getString(R.string.dialog_permission_contacts_continue));

        return builder.build();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is told before super.onDismiss runs the framework's own dismissal handling.
        listener.onDismissed();
        super.onDismiss(dialog);
    }

    // Gets the proper dialog theme.
    private int getThemeId(boolean light) {
        // Every call in this class passes true, so the light device-default dialog theme is the
        // one used.
        return light
                ? android.R.style.Theme_DeviceDefault_Light_Dialog
                : android.R.style.Theme_DeviceDefault_Dialog;
    }

}
