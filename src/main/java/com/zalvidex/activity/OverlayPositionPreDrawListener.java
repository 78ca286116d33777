package com.zalvidex.activity;

import android.view.ViewTreeObserver;

/**
 * Once the overlay is measured, centres the highlight horizontally over the view that opened it;
 * its size is only known then.
 */
class OverlayPositionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final OverlayActivity activity;

    OverlayPositionPreDrawListener(OverlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        activity.binding.content.getViewTreeObserver().removeOnPreDrawListener(this);
        activity.binding.thanks.setX(activity.sourceView.getX()
                + (activity.sourceView.getWidth() - activity.binding.thanks.getWidth()) / 2);
        return true;
    }
}
