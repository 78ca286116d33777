package com.zalvidex.fragment;

import android.view.View;
import android.widget.LinearLayout;

class SlideUpClickListener implements android.view.View.OnClickListener {

    final InviteFragment fragment;
    final LinearLayout layout;
    final float offset;

    SlideUpClickListener(InviteFragment fragment, LinearLayout layout, float offset) {
        this.fragment = fragment;
        this.layout = layout;
        this.offset = offset;
    }

    @Override
    public void onClick(View v) {
        // Passes offset plus the panel's height read at click time, so offset 100 and height 300
        // gives 400.
        fragment.animateYThen(layout, offset + layout.getHeight(), 500L, offset);
    }
}
