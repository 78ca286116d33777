package com.zalvidex.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Okay on the private message intro closes it, leaving the person at the message to write.
 */
class ComposePmIntroCallback extends MaterialDialog.ButtonCallback {

    final PrivateMessageIntroDialog introDialog;

    ComposePmIntroCallback(PrivateMessageIntroDialog privateMessageIntroDialog) {
        introDialog = privateMessageIntroDialog;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        introDialog.dismiss();
    }
}
