/*
 * Single callback that passes a MoreMenuController to its implementer.
 */
package com.zalvidex.view;

public interface MoreMenuCallback {
    public void bindMenu(MoreMenuController menu);
}
