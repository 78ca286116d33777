package com.zalvidex.activity;

import android.support.design.widget.AppBarLayout;

import com.zalvidex.broadcast.SwipeBroadcast;

/**
 * Pull-to-refresh in the main screen's pages works only while its bars are fully shown: a pull
 * first brings the bars back. Sends the SWIPE broadcast each time that changes.
 */
class SwipeOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    final MainActivity activity;
    private boolean swipeEnabled = true;

    SwipeOffsetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean enabled = verticalOffset == 0;
        if (enabled != swipeEnabled) {
            swipeEnabled = enabled;
            SwipeBroadcast.broadcastSwipe(activity, enabled);
        }
    }
}
