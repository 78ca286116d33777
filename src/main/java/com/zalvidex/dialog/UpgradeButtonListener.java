package com.zalvidex.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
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
        openStore(dialog, view.getContext().getPackageName());
    }

    /**
     * Also the Upgrade button of the smaller prompt (ForcedUpgradeCallback).
     */
    static void openStore(Fragment fragment, String packageName) {
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
