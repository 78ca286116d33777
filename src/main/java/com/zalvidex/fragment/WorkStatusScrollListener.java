package com.zalvidex.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class WorkStatusScrollListener extends RecyclerView.OnScrollListener {

    final WorkStatusFragment fragment;

    WorkStatusScrollListener(WorkStatusFragment f) {
        fragment = f;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        super.onScrolled(recyclerView, dx, dy);

        // Ignore scroll events once the view has been destroyed
        if (fragment.binding != null) {

            // Position 0 fully visible means the list is at the top: shadow off and orientation
            // unlocked, otherwise shadow on and locked.
            int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();

            // Decide whether to show shadow behind the toolbar
            if (firstVisibleItem == 0) {
                fragment.disableToolbarShadow();
            } else {
                fragment.enableToolbarShadow();
            }

            // Enable header animations once after the first scroll
            if (!fragment.headerEnabled) {

                // setAnimated(true) runs once per fragment instance, since this flag survives view
                // recreation.
                fragment.headerEnabled = true;

                fragment.adapter.setAnimated(true);
            }
        }
    }

}
