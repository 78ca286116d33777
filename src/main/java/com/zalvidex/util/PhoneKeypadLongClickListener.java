/*
 * Long-press handler for the zero key. On an empty number it inserts '+' to begin an international
 * number; otherwise it appends '0'. Returning true consumes the press, so no ordinary click
 * follows.
 */
package com.zalvidex.util;

import android.view.View;

class PhoneKeypadLongClickListener implements View.OnLongClickListener {
    final PhoneKeypad keypad;

    PhoneKeypadLongClickListener(PhoneKeypad keypad) {
        this.keypad = keypad;
    }

    @Override
    public boolean onLongClick(View v) {
        if (keypad.digits.length() == 0) {
            keypad.digits += "+";
            keypad.display.setText(keypad.formatNumber(keypad.digits));
        } else {
            keypad.digits += "0";
            keypad.display.setText(keypad.formatNumber(keypad.digits));
        }
        return true;
    }
}
