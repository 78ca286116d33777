/*
 * On every global layout pass of the view it is registered on, re-aligns the profile tooltip
 * through alignOverlayToName.
 */
package com.zalvidex.fragment;

import android.view.ViewTreeObserver;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ProfileFragment fragment;

    GlobalLayoutListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        fragment.alignOverlayToName();
    }
}
