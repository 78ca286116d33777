package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;

class ListRefreshTask implements Runnable {

    final SetupSubmitCallback parent;
    final VolleyError error;

    ListRefreshTask(SetupSubmitCallback parent, VolleyError response) {
        this.parent = parent;
        error = response;
    }

    @Override
    public void run() {

        // Only update while the view exists
        if (parent.fragment.rootView != null) {

            // Rebuilt on each run: one placeholder entry when there are no notices, none
            // otherwise.
            parent.fragment.emptyItems.clear();
            // Show empty view if there are no notices
            if (parent.fragment.notifications.isEmpty()) {
                parent.fragment.emptyItems.add(parent.fragment.emptyEntity);
            }

            ErrorHandler.handleError((AppCompatActivity) parent.fragment.getActivity(),
                    error, parent.fragment.isMenuVisible());

            // The recycler view is set up with the rebuilt entries before the content is shown and
            // the pull-to-refresh spinner stops.
            parent.fragment.setupRecyclerView();

            parent.fragment.showContent();
            NotificationFragment.setRefreshing(parent.fragment, false);
        }
    }

}
