package com.zalvidex.fragment;

import android.view.ViewTreeObserver;

/**
 * Shows the fragment's navigation whenever the scroll view is scrolled away from the top, and
 * hides it at the top. Nothing happens after the binding is gone.
 */
class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {

    final OnboardingRolesFragment fragment;

    /* package */ScrollVisibilityListener(OnboardingRolesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged() {
        if (fragment.binding != null) {
            // Only an exact offset of 0 counts as the top, so scrolling even one pixel shows
            // navigation.
            if (fragment.binding.scrollView.getScrollY() == 0) {
                fragment.hideNavigation();
            } else {
                fragment.showNavigation();
            }
        }
    }
}
