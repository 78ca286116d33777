/*
 * Shows a one-button introduction to private messages, with a picture chosen by the hour of day,
 * and records a view event for it. The event is sent from onCreate; because the instance is
 * retained, a configuration change does not create the fragment again or send the event twice. The
 * positive button is handled by a ComposePmIntroCallback holding this dialog.
 */
package com.zalvidex.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;

import com.zalvidex.R;
import com.zalvidex.util.AnalyticsTracker;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateMessageIntroDialog extends DialogFragment {

    private View dialogView;

    public static PrivateMessageIntroDialog newInstance() {
        return new PrivateMessageIntroDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);
        setRetainInstance(true);

        // The payload names this dialog. A JSONException is only printed, and the view is tracked
        // either way.
        JSONObject json = new JSONObject();
        try {
            json.put("dialogue", "compose-pm-intro");
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        AnalyticsTracker.trackView(getActivity(), "dialogue ", json);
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
        // Clearing the dismiss message keeps the teardown during a configuration change from
        // reaching onDismiss and removing the retained fragment.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), getThemeId(true));
        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(contextThemeWrapper);

        dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_pm_intro, null);
        ImageView introImg = (ImageView) dialogView.findViewById(R.id.dialog_pm_intro_img);

        // HOUR_OF_DAY runs from 0 to 23 in the device's default time zone. The four ranges below
        // cover every hour, so exactly one image is set. Example: 19 falls in 18 to 20 and gets
        // the morning and evening image, while 2 gets the night image.
        int timeOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        if( timeOfDay >= 5 && timeOfDay <= 8 ) {
            introImg.setImageResource(R.drawable.img_background_privatemessage_morning_evening);
        } else if( timeOfDay >= 9 && timeOfDay <= 17 ) {
            introImg.setImageResource(R.drawable.img_background_privatemessage_afternoon);
        } else if( timeOfDay >= 18 && timeOfDay <= 20 ) {
            introImg.setImageResource(R.drawable.img_background_privatemessage_morning_evening);
        } else if( timeOfDay >= 21 || timeOfDay <= 4 ) {
            introImg.setImageResource(R.drawable.img_background_privatemessage_night);
        }

        builder.customView(dialogView, false)
                .positiveText(getString(R.string.dialog_pm_intro_okay))
                .positiveColor(Color.parseColor("#A18BFF"))
                .callback(new ComposePmIntroCallback(this));

        return builder.build();
    }

    // Gets the proper dialog theme.
    private int getThemeId(boolean light) {
        // Every call in this class passes true, so the light device-default dialog theme is used.
        return light
                ? android.R.style.Theme_DeviceDefault_Light_Dialog
                : android.R.style.Theme_DeviceDefault_Dialog;
    }

}
