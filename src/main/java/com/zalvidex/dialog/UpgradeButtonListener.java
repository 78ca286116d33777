package com.zalvidex.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Upgrade button of the full-screen upgrade prompt: opens the app's page in the store, or in the
 * browser when no store app is installed.
 */
class UpgradeButtonListener implements View.OnClickListener {

    final ForcedUpgradeFullDialog dialog;

    UpgradeButtonListener(ForcedUpgradeFullDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String packageName = view.getContext().getPackageName();
        try {
            dialog.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            dialog.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
