package com.zalvidex.fragment;

import android.view.View;
import android.widget.LinearLayout;

class SlideOutClickListener implements android.view.View.OnClickListener {

    final InviteFragment fragment;
    final LinearLayout layout;
    final float offset;

    SlideOutClickListener(InviteFragment fragment, LinearLayout layout, float offset) {
        this.fragment = fragment;
        this.layout = layout;
        this.offset = offset;
    }

    @Override
    public void onClick(View v) {
        // Height is read at click time, so a layout that has not been measured yet adds 0 and
        // passes just offset.
        fragment.animateYThen(layout, offset + layout.getHeight(), 500L, offset);
    }
}
