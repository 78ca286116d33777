package com.zalvidex.fragment;

import android.view.View;

/**
 * A tap outside the reactions before they are bound closes the screen, like the back key.
 */
class SuperThanksBackClickListener implements View.OnClickListener {

    final SuperThanksFragment fragment;

    SuperThanksBackClickListener(SuperThanksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}
