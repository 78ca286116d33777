/*
 * Watches posts list scrolling. It starts a next-page load near the end of the list and resets the
 * toolbar and status bar colours when the top item is fully visible again, undoing the app bar
 * listener's fades.
 */
package com.zalvidex.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalvidex.util.ColorTransitions;

class PostsScrollListener extends RecyclerView.OnScrollListener
{

    final MyPostsFragment fragment;

    PostsScrollListener(MyPostsFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        // Items left after the visible range: 30 items with the first visible at 20 and 6 on
        // screen gives 4, which is enough to trigger a load.
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int visibleCount = layoutManager.getChildCount();
        // Load the next page once the end of the list is close.
        if(layoutManager.getItemCount() - (firstVisible + visibleCount) <= 4 && fragment.loadedCount >= fragment.pagingEntity.getCount() && !fragment.loadingFooterShown)
        {
            // The footer flag is set first so later scroll events see it and do not start a second
            // load.
            MyPostsFragment.setLoadingFooter(fragment, true);
            fragment.loadPosts(false);
        }
        // Runs once per return to the top. Setting firstLoad back to true blocks repeats and lets
        // the app bar listener fade the background in again.
        if(layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && !fragment.firstLoad)
        {
            fragment.initialized = true;
            ColorTransitions.fadeStatusBarOut(fragment.getActivity());
            fragment.firstLoad = true;
            ColorTransitions.fadeBackgroundOut(fragment.getActivity(), fragment.binding.toolbar);
        }
    }
}
