/*
 * Click handler for the clear button next to the title input; it empties the input of the fragment
 * it was built with.
 */
package com.zalvidex.fragment;

import android.view.View;

class ClearTitleClickListener implements View.OnClickListener {
    final TitleFragment fragment;

    ClearTitleClickListener(TitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        fragment.binding.input.setText("");
    }
}
