/*
 * Tap handler for the helpful button: it records HELPFUL as the fragment's chosen reason, then
 * asks the fragment to send it.
 */
package com.zalvidex.fragment;

import android.view.View;

import com.zalvidex.action.ReactionType;

/**
 * The "helpful" reaction: sends it as the super thanks.
 */
class SuperThanksHelpfulClickListener implements View.OnClickListener {

    final SuperThanksFragment fragment;

    SuperThanksHelpfulClickListener(SuperThanksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Stored before submitFlag is called, so the choice is already in place when sending
        // starts.
        fragment.selectedReason = ReactionType.HELPFUL;
        fragment.submitFlag();
    }
}
