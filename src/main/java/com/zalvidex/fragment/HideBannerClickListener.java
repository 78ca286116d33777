/*
 * Click handler for the profile tooltip overlay that hides it with GONE, so it stops taking layout
 * space.
 */
package com.zalvidex.fragment;

import android.view.View;

class HideBannerClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    HideBannerClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.binding.tooltipOverlay.setVisibility(View.GONE);
    }
}
