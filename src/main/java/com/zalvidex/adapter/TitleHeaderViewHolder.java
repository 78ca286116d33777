/*
 * Wraps the inflated title header layout as a list row; bind accepts the header item but changes
 * nothing.
 */
package com.zalvidex.adapter;

import android.support.v7.widget.RecyclerView;

import com.zalvidex.databinding.FragmentOnboardingTitleHeaderBinding;

public final class TitleHeaderViewHolder extends RecyclerView.ViewHolder {

    public TitleHeaderViewHolder(FragmentOnboardingTitleHeaderBinding binding) {
        super(binding.getRoot());
    }

    public void bind(Object item) {
    }
}
