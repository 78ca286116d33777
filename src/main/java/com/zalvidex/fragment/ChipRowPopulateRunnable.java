/*
 * Builds one chip view per role in fragment.subField and packs the chips greedily, left to right,
 * into row views appended to fragment.binding.rowContainer. A new row starts when the next chip is
 * wider than the space left in the current one. Each chip's tag holds its role's index, and its
 * RoleChipClickListener reads that tag to write selection changes back into the role list. Nothing
 * happens if the fragment's binding has been cleared.
 */
package com.zalvidex.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.LayoutInflater;

import com.zalvidex.R;
import com.zalvidex.databinding.FragmentOnboardingRolesChipBinding;
import com.zalvidex.databinding.FragmentOnboardingRolesChipRowBinding;

// Lays the role chips out in rows no wider than 85% of the screen width.
class ChipRowPopulateRunnable implements Runnable {

    /**
     * Owning fragment; supplies the binding, the role list and the activity used for display size
     * and colours.
     */
    final OnboardingRolesFragment fragment;
    final LayoutInflater inflater;
    /**
     * When true, each chip is added fully transparent and then faded in by the fragment.
     */
    final boolean animate;

    /* package */ChipRowPopulateRunnable(
        OnboardingRolesFragment fragment,
        LayoutInflater inflater,
        boolean animate) {

        this.fragment = fragment;
        this.inflater = inflater;
        this.animate = animate;
    }

    @Override
    public void run() {
        // A null binding means the fragment has no view, so there is no container to fill.
        if (fragment.binding != null) {
            Display display = fragment.getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // Row budget in pixels, e.g. a 1080 px wide display gives (int)(1080 * 0.85) = 918.
            int maxWidth = (int) (size.x * 0.85);
            int remainingWidth = maxWidth;
            // The first row is created before the loop, so the container gets one row even when
            // there are no roles.
            FragmentOnboardingRolesChipRowBinding rowBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_roles_chip_row, fragment.binding.rowContainer, false);
            fragment.binding.rowContainer.addView(rowBinding.getRoot());

            for (int index = 0; index < fragment.subField.getRoles().size(); index++) {
                FragmentOnboardingRolesChipBinding chipBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_roles_chip, fragment.binding.rowContainer, false);
                chipBinding.chip.setText(fragment.subField.getRoles().get(index).getName());
                // Index tag lets the click listener find the matching role without keeping a
                // reference to it.
                chipBinding.chip.setTag(index);
                if (fragment.subField.getRoles().get(index).isSelected()) {
                    chipBinding.chip.setBackgroundResource(R.drawable.div_card_bg_default_selected);
                    chipBinding.chip.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.global_text_primary_inverse));
                    chipBinding.chip.setSelected(true);
                } else {
                    chipBinding.chip.setBackgroundResource(R.drawable.div_card_bg_default);
                    chipBinding.chip.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.onboarding_text_purple));
                    chipBinding.chip.setSelected(false);
                }
                // Measuring with unspecified specs gives the chip's natural width before layout,
                // which the width check below needs.
                chipBinding.getRoot().measure(0, 0);
                chipBinding.chip.setOnClickListener(new RoleChipClickListener(this));
                // Example with budget 918 and chips of 400, 400 and 200: 918 becomes 518, then
                // 118, and 200 > 118 starts a new row that resets to 918 and leaves 718.
                if (remainingWidth < chipBinding.getRoot().getMeasuredWidth()) {
                    rowBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_roles_chip_row, fragment.binding.rowContainer, false);
                    fragment.binding.rowContainer.addView(rowBinding.getRoot());
                    remainingWidth = maxWidth;
                }
                // Deducted after any row change, so the chip's width is always charged to the row
                // it is added to.
                remainingWidth -= chipBinding.getRoot().getMeasuredWidth();
                rowBinding.chipRow.addView(chipBinding.getRoot());
                if (animate) {
                    // Alpha starts at zero so the fade-in runs from fully transparent.
                    chipBinding.getRoot().setAlpha(0f);
                    OnboardingRolesFragment.fadeInView(fragment, chipBinding, index);
                }
            }
        }
    }
}
