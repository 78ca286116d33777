/*
 * Receives each menu action chosen, with the bound item's list position.
 */
package com.zalvidex.view;

import com.zalvidex.action.PostMenuAction;

public interface ActionListener {
    void onMenuAction(PostMenuAction action, int position);
}
