package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class NoticesErrorTask implements Runnable {

    final ErrorForwardListener callback;
    final VolleyError error;

    NoticesErrorTask(ErrorForwardListener callback, VolleyError error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        Logger.logMessage(NotificationFragment.TAG + ".noticesErrorListener()");
        // The placeholder list is rebuilt from scratch, so at most one empty entity is shown, and
        // only when no notices are loaded.
        callback.host.emptyItems.clear();
        if (callback.host.notifications.isEmpty()) {
            callback.host.emptyItems.add(callback.host.emptyEntity);
        }
        callback.host.setupRecyclerView();
        callback.host.showContent();
        // The pull-to-refresh spinner stops before the error is reported. handleError also
        // receives whether the menu is visible.
        NotificationFragment.setRefreshing(callback.host, false);
        ErrorHandler.handleError((AppCompatActivity) callback.host.getActivity(), error, callback.host.isMenuVisible());
    }
}
