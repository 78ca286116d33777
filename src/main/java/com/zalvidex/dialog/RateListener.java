package com.zalvidex.dialog;

/**
 * Target of RateDialog; called when the rating prompt closes, so the rating card can go.
 */
public interface RateListener {
    void onRateDismissed();
}
