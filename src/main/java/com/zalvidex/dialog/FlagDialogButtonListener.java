/*
 * Handles the flag dialog's buttons. Flag checks that a reason is chosen, logs it to analytics and
 * submits it. Cancel dismisses explicitly, which is needed because the dialog is built with
 * autoDismiss off.
 */
package com.zalvidex.dialog;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvidex.R;
import com.zalvidex.util.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

class FlagDialogButtonListener extends MaterialDialog.ButtonCallback {

    final FlagDialogFragment flagDialog;

    FlagDialogButtonListener(FlagDialogFragment flagDialogFragment){
        flagDialog = flagDialogFragment;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        RadioGroup radioGroup = (RadioGroup)flagDialog.dialogView.findViewById(R.id.dialog_flag_content);

        // No reason selected
        if(flagDialog.reasons.isEmpty() || radioGroup.getCheckedRadioButtonId()==-1){
            // Reached when no reasons are loaded or none is checked (-1 is RadioGroup's value for
            // no selection); the dialog stays open.
            Toast.makeText(flagDialog.getActivity(), R.string.dialog_flag_select, Toast.LENGTH_LONG).show();
        }
        else {
            RadioButton radioButton = ((RadioButton)flagDialog.dialogView
                    .findViewById(radioGroup.getCheckedRadioButtonId()));

            // The tag is the reason's index in reasons, set by populateReasons, so it selects the
            // matching FlagEntity.
            int postion = (int)radioButton.getTag();
            String reason = flagDialog.reasons.get(postion).getName().toLowerCase();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("dialogue", "flag-dialogue");
                // Lower-cases the name, then capitalizes its first letter: a name of SPAM Post
                // becomes Spam post.
                jsonObject.put("reason", reason.substring(0,1).toUpperCase() + reason.substring(1) );

            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker.trackHit(flagDialog.getActivity(), "dialogue ", jsonObject);

            // The same index goes to submitReason, which posts that reason's URL.
            flagDialog.submitReason(postion);
        }
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        flagDialog.dismiss();
    }
}
