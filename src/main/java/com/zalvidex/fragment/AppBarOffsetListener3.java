/*
 * Reacts to app bar collapse changes on the posts screen. It turns pull-to-refresh on or off and
 * fades the toolbar background and status bar colours. The fragment's firstLoad and initialized
 * flags act as state shared with the posts scroll listener, which sets them back.
 */
package com.zalvidex.fragment;

import android.support.design.widget.AppBarLayout;

import com.zalvidex.util.ColorTransitions;

class AppBarOffsetListener3
    implements AppBarLayout.OnOffsetChangedListener
{

    final MyPostsFragment fragment;

    AppBarOffsetListener3(MyPostsFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
    {
        // Zero only when the bar is fully collapsed. For example, a scroll range of 320 with an
        // offset of -320 gives 0.
        int remaining = appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset);
        // Pull-to-refresh only works while the app bar is fully expanded.
        fragment.binding.contentRefresh.setEnabled(verticalOffset == 0);
        fragment.binding.emptyRefresh.setEnabled(verticalOffset == 0);
        // The background fades in once. This needs the bar fully collapsed and the list still able
        // to scroll down. Clearing firstLoad blocks repeats until the scroll listener sets it
        // again.
        if(remaining == 0 && fragment.firstLoad && fragment.binding.postsRecycler.canScrollVertically(1))
        {
            fragment.firstLoad = false;
            ColorTransitions.fadeBackgroundIn(fragment.getActivity(), fragment.binding.toolbar);
        }
        // The threshold is one sixteenth of the range, using integer division. A range of 320
        // gives 20 px. The return skips the fade-out check below.
        if(Math.abs(verticalOffset) > appBarLayout.getTotalScrollRange() / 16 && fragment.initialized)
        {
            fragment.initialized = false;
            ColorTransitions.fadeStatusBarIn(fragment.getActivity());
            return;
        }
        // An offset exactly equal to the threshold matches neither branch, so nothing changes.
        if(Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() / 16 && fragment.firstLoad && !fragment.initialized)
        {
            fragment.initialized = true;
            ColorTransitions.fadeStatusBarOut(fragment.getActivity());
        }
    }
}
