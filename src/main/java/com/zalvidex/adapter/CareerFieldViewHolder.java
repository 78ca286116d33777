/*
 * Renders one career field as a card: an optional title, then one inflated row per sub field
 * showing its name and icon, with a tinted background when the sub field is selected. Each row
 * carries its sub field entity as the view tag. A SubFieldClickListener built around this holder
 * reads that tag and the holder's listener field to report the tap.
 */
package com.zalvidex.adapter;

import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.zalvidex.R;
import com.zalvidex.databinding.FragmentOnboardingFieldsCardBinding;
import com.zalvidex.databinding.FragmentOnboardingFieldsItemBinding;
import com.zalvidex.entity.CareerFieldEntity;

public final class CareerFieldViewHolder extends RecyclerView.ViewHolder {

    private FragmentOnboardingFieldsCardBinding binding;
    /**
     * Package-visible because SubFieldClickListener reads it directly on each click; it keeps the
     * listener given at construction even after the adapter swaps its own.
     */
    SubFieldSelectionListener listener;

    public CareerFieldViewHolder(FragmentOnboardingFieldsCardBinding binding, SubFieldSelectionListener listener) {
        super(binding.getRoot());
        this.listener = listener;
        this.binding = binding;
    }

    public void bindField(CareerFieldEntity field) {
        // The holder is recycled across fields, so rows from the previously bound field must be
        // removed before adding new ones; otherwise rows would pile up.
        binding.cardContainer.removeAllViews();

        // The title shows only for a non-empty name and more than one sub field; a field with
        // exactly one sub field hides it even if named. The sub field list must be non-null, since
        // size() is called on it here and below.
        if (field.getName() != null && !field.getName().isEmpty() && field.getSubFieldList().size() > 1) {
            binding.cardTitle.setVisibility(View.VISIBLE);
            binding.cardTitle.setText(field.getName());
        } else {
            binding.cardTitle.setVisibility(View.GONE);
        }

        LayoutInflater inflater = LayoutInflater.from(binding.cardContainer.getContext());

        for (int i = 0; i < field.getSubFieldList().size(); i++) {
            FragmentOnboardingFieldsItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_fields_item, binding.cardContainer, false);

            if (field.getSubFieldList().get(i).isSelected()) {
                itemBinding.container.setBackgroundColor(ContextCompat.getColor(itemBinding.container.getContext(), R.color.fragment_onboarding_fields_selected));
            } else {
                itemBinding.container.setBackgroundColor(ContextCompat.getColor(itemBinding.container.getContext(), android.R.color.transparent));
            }

            itemBinding.title.setText(field.getSubFieldList().get(i).getName());
            // The click handler gets the entity back from this tag, so each row must be tagged
            // with its own sub field.
            itemBinding.container.setTag(field.getSubFieldList().get(i));
            itemBinding.icon.setImageResource(field.getSubFieldList().get(i).getIconRes());
            // Each row gets its own handler object, but all of them point at this holder and so
            // share its listener.
            itemBinding.container.setOnClickListener(new SubFieldClickListener(this));

            binding.cardContainer.addView(itemBinding.getRoot());
        }
    }
}
