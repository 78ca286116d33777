/*
 * Callbacks fired when a floating actions menu expands or collapses.
 */
package com.zalvidex.view;

public interface MenuUpdateListener {
    void onMenuExpanded();

    void onMenuCollapsed();
}
