package com.zalvidex.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Typing in the job-title input drops the chosen title and hides the suggestions and the bottom bar
 * of the last search; the clear button shows while there is text.
 */
class TitleTextWatcher implements TextWatcher {
    final TitleFragment fragment;

    TitleTextWatcher(TitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (fragment.binding != null) {
            fragment.selectedTitle = null;
            fragment.binding.inputClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            fragment.binding.suggested.setVisibility(View.GONE);
            fragment.binding.done.setVisibility(View.GONE);
        }
    }
}
