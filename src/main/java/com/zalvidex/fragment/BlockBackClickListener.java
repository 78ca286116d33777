/*
 * Forwards a click on BlockFragment's back control to the host activity's onBackPressed, so it
 * acts like the system back key.
 */
package com.zalvidex.fragment;

import android.view.View;

class BlockBackClickListener implements View.OnClickListener{

    final BlockFragment fragment;

    BlockBackClickListener(final BlockFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {

        fragment.getActivity().onBackPressed();
    }
}
