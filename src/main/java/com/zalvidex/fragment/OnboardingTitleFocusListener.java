/*
 * One-shot focus handler for the onboarding mode. On the first focus change, gained or lost, it
 * removes itself and hides the heading and description above the input.
 */
package com.zalvidex.fragment;

import android.view.View;

class OnboardingTitleFocusListener implements View.OnFocusChangeListener {
    final TitleFragment fragment;

    OnboardingTitleFocusListener(TitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        fragment.binding.input.setOnFocusChangeListener(null);
        fragment.binding.title.setVisibility(View.GONE);
        fragment.binding.description.setVisibility(View.GONE);
    }
}
