/*
 * Input filter for the title field. If any inserted character is a surrogate half or an
 * OTHER_SYMBOL, such as an emoji pair or ©, it drops the whole insertion.
 */
package com.zalvidex.fragment;

import android.text.InputFilter;
import android.text.Spanned;

class JobTitleInputFilter implements InputFilter {
    final TitleFragment fragment;

    JobTitleInputFilter(TitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning null keeps the insertion unchanged, and the empty string drops all of it, so
        // pasting "Chef ☕" inserts nothing.
        String finalString = null;
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                finalString = "";
                break;
            }
        }
        return finalString;
    }
}
