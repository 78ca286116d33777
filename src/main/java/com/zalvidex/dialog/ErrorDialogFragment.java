/*
 * Shows a themed error dialog with a time-of-day picture and a Retry button, and reports the
 * outcome to its host. newInstance stores a request id in the arguments, onCreate reads it back
 * and resolves the listener from the target fragment or else the activity, and onCreateDialog
 * builds the view. Pressing Retry goes through RetryListener, which sets retryClicked and calls
 * onRetry with that id. onDismiss then calls onDismissed only when Retry was not pressed.
 */
package com.zalvidex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvidex.R;

import java.util.Calendar;

/**
 * When used in a Fragment the parent Fragment must implement the <code>ErrorDialogListener</code>
 *
 *
 */
public class ErrorDialogFragment extends DialogFragment {

    public static final String TAG = ErrorDialogFragment.class.getSimpleName();
    // Callback
    ErrorDialogListener listener;

    // State
    int requestId;
    /**
     * Set by RetryListener and checked in onDismiss; once it is true, this instance no longer
     * reports onDismissed.
     */
    boolean retryClicked = false;

    public static ErrorDialogFragment newInstance(int request) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();

        Bundle arguments = new Bundle();
        // The key must match the one readArguments looks for; without it requestId stays 0.
        arguments.putInt("argument_request_id", request);

        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // Retained so requestId and retryClicked outlive configuration changes (the listener is
        // looked up again in onActivityCreated); onDestroyView relies on this.
        setRetainInstance(true);

        Bundle arguments = getArguments();
        if (arguments != null) {
            readArguments(arguments);
        }

        // Ensure correct interface has been implemented
        try {
            // Without a target fragment the activity is the listener; a host that implements
            // neither gets a ClassCastException naming the object that had to implement
            // ErrorDialogListener.
            if (getTargetFragment() == null) {
                listener = (ErrorDialogListener) getActivity();
            } else {
                listener = (ErrorDialogListener) getTargetFragment();
            }
        } catch (ClassCastException cce) {
            throw new ClassCastException(String.valueOf(getTargetFragment() == null ? getActivity() : getTargetFragment())
                    + " must implement " + ErrorDialogListener.class.getName());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listener = getTargetFragment() == null
                ? (ErrorDialogListener) getActivity() : (ErrorDialogListener) getTargetFragment();
        if(getDialog()!=null) getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed when the view is torn down; clearing its dismiss message first
        // keeps that from reaching onDismiss, so a configuration change doesn't report
        // onDismissed.
        if (getDialog() != null && getRetainInstance()) getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Pressing Retry sets this flag before the dialog closes, so a retry reports only onRetry
        // and not onDismissed.
        if(!retryClicked){
            listener.onDismissed();
        }

    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getDialogTheme(true) selects the light device-default dialog theme.
        Context context = new ContextThemeWrapper(getActivity(), getDialogTheme(true));
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);

        View dialogView = getActivity()
                .getLayoutInflater()
                .inflate(R.layout.dialog_error, null);

        ImageView errorImg = (ImageView)dialogView.findViewById(R.id.dialog_error_img);

        // Pick the background image by time of day
        Calendar cal = Calendar.getInstance();
        // HOUR_OF_DAY runs from 0 to 23, so the four ranges below cover every hour. For example,
        // 19 falls in 18–20 and gets the morning-and-evening image, and 2 gets the night image.
        int time = cal.get(Calendar.HOUR_OF_DAY);
        if(time >= 5 && time <= 8) {
            errorImg.setImageResource(R.drawable.img_background_error_morning_and_evening);
        } else if(time >= 9 && time <= 17) {
            errorImg.setImageResource(R.drawable.img_background_error_afternoon);
        } else if(time >= 18 && time <= 20) {
            errorImg.setImageResource(R.drawable.img_background_error_morning_and_evening);
        } else if(time >= 21 || time <= 4) {
            errorImg.setImageResource(R.drawable.img_background_error_night);
        }

        // Only a positive button is configured, so the callback handles Retry alone.
        builder.customView(dialogView, false)
                .positiveText(getString(R.string.dialog_error_retry))
                .positiveColorRes(R.color.global_color_primary)
                .callback(new RetryListener(this));

        return builder.build();
    }




    // Private methods

    private int getDialogTheme(boolean isLight) {
        return isLight ?
                android.R.style.Theme_DeviceDefault_Light_Dialog : android.R.style.Theme_DeviceDefault_Dialog;
    }

    private void readArguments(Bundle arguments) {
        // When the key is missing, requestId keeps its default of 0; the stored value is unboxed
        // from the bundle.
        if (arguments.containsKey("argument_request_id")) {
            requestId = (Integer) arguments.get("argument_request_id");
        }
    }




}
