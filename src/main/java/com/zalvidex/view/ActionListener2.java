/*
 * Receives a row action with its adapter position and a related view.
 */
package com.zalvidex.view;

import android.view.View;

import com.zalvidex.action.ShareOption;

public interface ActionListener2 {
    void onAction(ShareOption action, int position, View view);
}
