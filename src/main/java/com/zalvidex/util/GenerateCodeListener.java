package com.zalvidex.util;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvidex.dialog.WrongCodeListener;

/**
 * Button of the wrong-code dialog: asks for a new sign-in code.
 */
class GenerateCodeListener extends MaterialDialog.ButtonCallback {

    final WrongCodeListener listener;

    GenerateCodeListener(WrongCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        listener.onGenerateCode();
    }
}
