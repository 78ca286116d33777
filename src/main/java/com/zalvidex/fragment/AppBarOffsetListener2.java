package com.zalvidex.fragment;

import android.support.design.widget.AppBarLayout;

import com.zalvidex.util.ColorTransitions;

class AppBarOffsetListener2 implements AppBarLayout.OnOffsetChangedListener {

    final MyCommentsFragment fragment;
    AppBarOffsetListener2(MyCommentsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // This is the scroll left in the app bar, and 0 means fully collapsed: range 400 at offset
        // -400 gives 0.
        final int max = appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset);
        // Pull-to-refresh and swipe work only while the app bar is fully expanded.
        fragment.binding.contentRefresh.setEnabled(verticalOffset == 0);
        fragment.binding.emptyRefresh.setEnabled(verticalOffset == 0);
        if (max == 0 && fragment.firstLoad && fragment.binding.commentsRecycler.canScrollVertically(1)){
            fragment.firstLoad = false;
            ColorTransitions.fadeBackgroundIn(fragment.getActivity(), fragment.binding.toolbar);
        }

        // The threshold is one sixteenth of the range in integer division, so 25 for 400. At
        // exactly 25, neither branch runs.
        if (Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() / 16 && fragment.canLoadMore){
            fragment.canLoadMore = false;
            ColorTransitions.fadeStatusBarIn(fragment.getActivity());
        }
        else if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() / 16 && fragment.firstLoad && !fragment.canLoadMore){
            fragment.canLoadMore = true;
            ColorTransitions.fadeStatusBarOut(fragment.getActivity());
        }
    }
}
