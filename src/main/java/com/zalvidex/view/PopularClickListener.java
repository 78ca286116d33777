/*
 * Hides the filter menu, then reports POPULAR as the chosen sort order.
 */
package com.zalvidex.view;

import android.view.View;

import com.zalvidex.action.SortOrder;

class PopularClickListener implements View.OnClickListener {
    final FilterMenu owner;

    PopularClickListener(FilterMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.hide();
        owner.listener.onSortChanged(SortOrder.POPULAR);
    }
}
