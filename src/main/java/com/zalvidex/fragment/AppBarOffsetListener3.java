package com.zalvidex.fragment;

import android.support.design.widget.AppBarLayout;

import com.zalvidex.util.ColorTransitions;

class AppBarOffsetListener3
    implements AppBarLayout.OnOffsetChangedListener
{

    final MyPostsFragment fragment;

    AppBarOffsetListener3(MyPostsFragment mypostsfragment)
    {
        super();
        fragment = mypostsfragment;
    }

    public void onOffsetChanged(AppBarLayout appbarlayout, int i)
    {
        // Distance left before the app bar is fully collapsed. A value of 0 means fully collapsed.
        int j = appbarlayout.getTotalScrollRange() - Math.abs(i);
        // Pull-to-refresh only works while the app bar is fully expanded.
        fragment.binding.contentRefresh.setEnabled(i == 0);
        fragment.binding.emptyRefresh.setEnabled(i == 0);
        // The toolbar background fades back in only when the list can still scroll further down.
        if(j == 0 && fragment.firstLoad && fragment.binding.postsRecycler.canScrollVertically(1))
        {
            fragment.firstLoad = false;
            ColorTransitions.fadeBackgroundIn(fragment.getActivity(), fragment.binding.toolbar);
        }
        // The threshold is 1/16 of the scroll range, e.g. 320 / 16 = 20. An offset of exactly 20
        // triggers neither branch, and a range under 16 gives a threshold of 0.
        if(Math.abs(i) > appbarlayout.getTotalScrollRange() / 16 && fragment.initialized)
        {
            fragment.initialized = false;
            ColorTransitions.fadeStatusBarIn(fragment.getActivity());
            return;
        }
        if(Math.abs(i) < appbarlayout.getTotalScrollRange() / 16 && fragment.firstLoad && !fragment.initialized)
        {
            fragment.initialized = true;
            ColorTransitions.fadeStatusBarOut(fragment.getActivity());
        }
    }
}
