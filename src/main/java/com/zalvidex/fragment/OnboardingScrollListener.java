/*
 * Tracks whether the field list is at its top. On every scroll event it calls onScrolledToTop when
 * position 0 is the first completely visible item, and onScrolledDown otherwise.
 */
package com.zalvidex.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class OnboardingScrollListener extends RecyclerView.OnScrollListener {
    final OnboardingFieldsFragment fragment;

    OnboardingScrollListener(OnboardingFieldsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        LinearLayoutManager mgr = (LinearLayoutManager) recyclerView.
            getLayoutManager();
        final int index = mgr.findFirstCompletelyVisibleItemPosition();

        if (fragment.getActivity() != null) {

            // NO_POSITION (-1), returned when no item is fully visible, counts as scrolled down.
            if (index == 0) {
                fragment.onScrolledToTop();
            } else {
                fragment.onScrolledDown();
            }
        }
    }
}
