/*
 * Tap handler for this button: it records INSPIRING as the fragment's chosen reason and then asks
 * the fragment to send it.
 */
package com.zalvidex.fragment;

import android.view.View;

import com.zalvidex.action.ReactionType;

/**
 * The "inspiring" reaction: sends it as the super thanks.
 */
class SuperThanksInspirationalClickListener implements View.OnClickListener {

    final SuperThanksFragment fragment;

    SuperThanksInspirationalClickListener(SuperThanksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Stored ahead of submitFlag, so the choice is already set when sending starts.
        fragment.selectedReason = ReactionType.INSPIRING;
        fragment.submitFlag();
    }
}
