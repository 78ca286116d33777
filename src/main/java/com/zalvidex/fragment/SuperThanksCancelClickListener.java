package com.zalvidex.fragment;

import android.view.View;

/**
 * A tap outside the reactions closes the screen without sending one, like the back key.
 */
class SuperThanksCancelClickListener implements View.OnClickListener {

    final SuperThanksFragment fragment;

    SuperThanksCancelClickListener(SuperThanksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}
