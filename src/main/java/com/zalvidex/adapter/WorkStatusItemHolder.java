/*
 * Binds one work status card: selection coloring when selectable, a one-time staggered fade-in, a
 * click handler, the title and an icon picked from the status's icon value. The fade state lives
 * on the entity through its animation-done flag, and the adapter's animated flag can switch the
 * fade off for every card. Clicks go through WorkStatusItemClickHandler, which reads this holder's
 * listener field.
 */
package com.zalvidex.adapter;

import android.animation.ObjectAnimator;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalvidex.R;
import com.zalvidex.databinding.FragmentOnboardingWorkStatusItemBinding;
import com.zalvidex.entity.WorkStatusEntity;
import com.zalvidex.action.EmploymentStatus;

public final class WorkStatusItemHolder extends RecyclerView.ViewHolder {

    private FragmentOnboardingWorkStatusItemBinding binding;
    /**
     * Used both as each card's fade length and as the stagger step between cards, in milliseconds.
     */
    private final int animationDuration = 500;

    WorkStatusClickListener listener;
    private boolean selectable;
    private WorkStatusAdapter adapter;

    public WorkStatusItemHolder(@NonNull FragmentOnboardingWorkStatusItemBinding binding, @NonNull WorkStatusClickListener listener, WorkStatusAdapter adapter, boolean selectable) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        this.adapter = adapter;
        this.selectable = selectable;
    }

    public void bind(@NonNull WorkStatusEntity workStatus, int i) {
        // When not selectable, the indicator and card color are never touched by bind and keep the
        // layout's defaults.
        if (selectable) {
            binding.indicator.setVisibility(View.GONE);

            if (workStatus.isSelected()) {
                binding.item.setCardBackgroundColor(ContextCompat.getColor(binding.item.getContext(), R.color.fragment_onboarding_fields_selected));
            } else {
                binding.item.setCardBackgroundColor(ContextCompat.getColor(binding.item.getContext(), R.color.global_bg_back));
            }
        }

        // Either flag skips the fade, and alpha is set to 1 so a recycled card that was faded out
        // becomes visible again.
        if (workStatus.isAnimationDone() || adapter.animated) {
            binding.item.setAlpha(1);
        } else {
            // fade items in one after another, delayed by their index
            binding.item.setAlpha(0);

            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.item, "alpha", 0, 1);
            // The delay grows with the index: the card at index 3 starts fading at 1500 ms and is
            // fully shown at 2000 ms.
            animator.setStartDelay(i * animationDuration);
            animator.setDuration(animationDuration);
            animator.start();

            // The flag is set as soon as the animation starts, so rebinding the same entity shows
            // it at once instead of fading again.
            workStatus.setAnimationDone(true);
        }

        // A new handler is created on each bind; it reads the adapter position at tap time, not at
        // bind time.
        binding.item.setOnClickListener(new WorkStatusItemClickHandler(this));

        binding.title.setText(workStatus.getName());
        // The icon value must not be null, since equals is called on it; it is compared with the
        // string form of each EmploymentStatus constant.
        if (workStatus.getIcon().equals(EmploymentStatus.EMPLOYED.toString())) {
            binding.icon.setImageResource(R.drawable.employed);
        } else if (workStatus.getIcon().equals(EmploymentStatus.SELF_EMPLOYED.toString())) {
            binding.icon.setImageResource(R.drawable.self_employed);
        } else if (workStatus.getIcon().equals(EmploymentStatus.STUDENT.toString())) {
            binding.icon.setImageResource(R.drawable.student);
        } else if (workStatus.getIcon().equals(EmploymentStatus.UNEMPLOYED.toString())) {
            binding.icon.setImageResource(R.drawable.unemployed);
        } else {
            // Resource id 0 clears the image, so unknown icon values show no icon rather than a
            // recycled one.
            binding.icon.setImageResource(0);
        }
    }

}
