/*
 * Wraps an EditTextWithDetection's input connection so that a delete attempted on empty text calls
 * its keyDetection's onDismiss. The delete is still passed on to the wrapped connection. It covers
 * both key events and the soft keyboard's deleteSurroundingText.
 */
package com.zalvidex.view;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.zalvidex.util.Logger;

class DeleteAwareInputConnection extends InputConnectionWrapper {
    final EditTextWithDetection editText;

    public DeleteAwareInputConnection(EditTextWithDetection editText, InputConnection target, boolean mutable) {
        super(target, mutable);

        this.editText = editText;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only the key-down of a delete is checked, so one press triggers once and not again on
        // key-up.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                && editText.getText().length() == 0) {
            Logger.logEvent(EditTextWithDetection.TAG, "sendKeyEvent");

            // No callback is made when keyDetection is unset.
            if (editText.keyDetection != null) {
                editText.keyDetection.onDismiss();
            }
        }

        return super.sendKeyEvent(event);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // The text length alone decides here; the requested lengths play no part.
        if (editText.getText().length() == 0) {
            Logger.logEvent(EditTextWithDetection.TAG, "deleteSurroundingText");

            if (editText.keyDetection != null) {
                editText.keyDetection.onDismiss();
            }
        }

        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
