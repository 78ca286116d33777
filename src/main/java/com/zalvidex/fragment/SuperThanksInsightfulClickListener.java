/*
 * Tap handler for the insightful button: it records INSIGHTFUL as the fragment's chosen reason and
 * then asks the fragment to send it.
 */
package com.zalvidex.fragment;

import android.view.View;

import com.zalvidex.action.ReactionType;

/**
 * The "insightful" reaction: sends it as the super thanks.
 */
class SuperThanksInsightfulClickListener implements View.OnClickListener {

    final SuperThanksFragment fragment;

    SuperThanksInsightfulClickListener(SuperThanksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The choice is stored first, so it is on the fragment before submitFlag runs.
        fragment.selectedReason = ReactionType.INSIGHTFUL;
        fragment.submitFlag();
    }
}
