package com.zalvidex.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Search field of the invite screen: filters the contact list by the typed text, which the
 * fragment keeps so a rebuilt list shows the same rows.
 */
class FilterTextWatcher implements TextWatcher {

    final InviteFragment fragment;

    FilterTextWatcher(InviteFragment fragment) {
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
        fragment.filterText = s.toString();
        fragment.adapter.getFilter().filter(fragment.filterText);
    }
}
