/*
 * Reacts to each app bar offset change in three ways: it enables pull-to-refresh only at offset 0,
 * fades the toolbar background back in once the bar is fully collapsed, and fades the status bar
 * in or out around one sixteenth of the scroll range. It shares the backgroundFaded and
 * statusBarFaded flags with CommentScrollListener, which fades both out.
 */
package com.zalvidex.fragment;

import android.support.design.widget.AppBarLayout;

import com.zalvidex.util.ColorTransitions;

/**
 * Switches the header and status bar colours while the app bar collapses or expands.
 */
class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final CommentFragment fragment;

    AppBarOffsetListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (fragment.binding != null) {
            int total = appBarLayout.getTotalScrollRange();
            // Zero only when the bar is fully collapsed; e.g. range 300 and offset -300 give 0.
            int difference = total - Math.abs(verticalOffset);
            fragment.binding.swipeRefresh.setEnabled(verticalOffset == 0);
            if (difference == 0) {
                if (fragment.backgroundFaded && fragment.binding.commentsRecycler.canScrollVertically(1)) {
                    fragment.backgroundFaded = false;
                    ColorTransitions.fadeBackgroundIn(fragment.getActivity(), fragment.binding.toolbar);
                }
            }
            // With range 320 the threshold is 320/16 = 20: an absolute offset of 21 fades the
            // status bar in, 19 may fade it out, and exactly 20 does neither.
            if (Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() / 16) {
                if (fragment.statusBarFaded) {
                    fragment.statusBarFaded = false;
                    ColorTransitions.fadeStatusBarIn(fragment.getActivity());
                }
            } else if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() / 16 && fragment.backgroundFaded && !fragment.statusBarFaded) {
                fragment.statusBarFaded = true;
                ColorTransitions.fadeStatusBarOut(fragment.getActivity());
            }
        }
    }
}
