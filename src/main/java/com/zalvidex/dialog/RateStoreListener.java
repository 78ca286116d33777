package com.zalvidex.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * "Rate in store" button of RateDialog: opens the app's page in the store, or in the browser when
 * no store app is installed.
 */
class RateStoreListener extends MaterialDialog.ButtonCallback {

    final RateDialog rateDialog;

    RateStoreListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        String packageName = rateDialog.getActivity().getPackageName();
        try {
            rateDialog.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            rateDialog.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
