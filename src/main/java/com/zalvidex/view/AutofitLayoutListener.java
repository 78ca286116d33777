package com.zalvidex.view;

import android.view.View;

/**
 * Refits the text size of a FontAutoSizeTextView after every layout change.
 */
class AutofitLayoutListener implements View.OnLayoutChangeListener {
    final FontAutoSizeTextView textView;

    AutofitLayoutListener(FontAutoSizeTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        textView.autofit2();
    }
}
