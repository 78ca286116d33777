/*
 * Receives the sort order picked in the filter menu.
 */
package com.zalvidex.view;

import com.zalvidex.action.SortOrder;

public interface SortListener {
    void onSortChanged(SortOrder order);
}
