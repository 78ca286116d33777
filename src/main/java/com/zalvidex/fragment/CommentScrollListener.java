/*
 * On each scroll, checks whether the first fully visible row is position 0 while the background is
 * not yet faded. If so, it fades out both the status bar and the toolbar background and sets both
 * fragment flags, which AppBarOffsetListener later checks to fade them back in.
 */
package com.zalvidex.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalvidex.util.ColorTransitions;

class CommentScrollListener extends RecyclerView.OnScrollListener {
    final CommentFragment fragment;

    CommentScrollListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast assumes the recycler uses a LinearLayoutManager.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = manager.findFirstCompletelyVisibleItemPosition();
        if (!fragment.backgroundFaded && position == 0) {
            fragment.statusBarFaded = true;
            ColorTransitions.fadeStatusBarOut(fragment.getActivity());
            fragment.backgroundFaded = true;
            ColorTransitions.fadeBackgroundOut(fragment.getActivity(), fragment.binding.toolbar);
        }
    }
}
