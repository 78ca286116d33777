package com.zalvidex.activity;

import android.view.View;

import com.zalvidex.action.DrawerItem;

/**
 * A place in the main screen's drawer (or its profile summary): shows it, on the tab it was left on.
 */
class DrawerItemClickListener implements View.OnClickListener {

    final MainActivity activity;
    final DrawerItem item;

    DrawerItemClickListener(MainActivity activity, DrawerItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        activity.selectDrawerItem(item, null);
    }
}
