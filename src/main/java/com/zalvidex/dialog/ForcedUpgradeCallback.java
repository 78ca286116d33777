package com.zalvidex.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Buttons of the upgrade prompt: Upgrade opens the app's page in the store, Later just closes
 * the prompt.
 */
class ForcedUpgradeCallback extends MaterialDialog.ButtonCallback {

    final ForcedUpgradeDialog dialog;

    ForcedUpgradeCallback(ForcedUpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPositive(MaterialDialog materialDialog) {
        UpgradeButtonListener.openStore(dialog, materialDialog.getContext().getPackageName());
    }
}
