package com.zalvidex.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalvidex.util.ColorTransitions;

class CommentsScrollListener extends RecyclerView.OnScrollListener {
    final MyCommentsFragment fragment;
    CommentsScrollListener(MyCommentsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();

        // This is the index just past the last visible row; first 10 with 6 visible gives 16.
        int pastVisibleItems = firstVisibleItem + visibleItemCount;
        // Load the next page when close to the end of the list and no load is in progress.
        if (totalItemCount - pastVisibleItems <= 4
                && fragment.loadedCount >= fragment.paging.getCount() && !fragment.footerVisible) {
            // With 20 items and 16 past visible, 4 remain, which meets the threshold. The
            // footerVisible check blocks this while the footer shows.
            MyCommentsFragment.setFooterLoading(fragment, true);
            fragment.loadConversations(false);
        }

        // Runs once per firstLoad reset, when the top row is fully visible again. It fades the
        // status bar and background out and sets canLoadMore.
        if(layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && !fragment.firstLoad) {
            fragment.canLoadMore = true;
            ColorTransitions.fadeStatusBarOut(fragment.getActivity());
            fragment.firstLoad = true;
            ColorTransitions.fadeBackgroundOut(fragment.getActivity(), fragment.binding.toolbar);
        }
    }
}
