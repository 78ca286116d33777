/*
 * Click listener that toggles the FloatingActionsMenu it was built with on every click.
 */
package com.zalvidex.view;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final FloatingActionsMenu menu;

    ToggleClickListener(FloatingActionsMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.toggle();
    }
}
