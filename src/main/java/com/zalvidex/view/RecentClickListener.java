/*
 * Hides the filter menu, then reports RECENT as the chosen sort order.
 */
package com.zalvidex.view;

import android.view.View;

import com.zalvidex.action.SortOrder;

class RecentClickListener implements View.OnClickListener {
    final FilterMenu owner;

    RecentClickListener(FilterMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.hide();
        owner.listener.onSortChanged(SortOrder.RECENT);
    }
}
