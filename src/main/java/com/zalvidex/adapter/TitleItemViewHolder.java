/*
 * Shows one title's name in a row and reports taps to the listener with the row's current adapter
 * position.
 */
package com.zalvidex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalvidex.databinding.FragmentOnboardingTitleItemBinding;
import com.zalvidex.entity.TitleEntity;

public final class TitleItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private FragmentOnboardingTitleItemBinding binding;
    private TitleClickListener listener;

    public TitleItemViewHolder(FragmentOnboardingTitleItemBinding binding, TitleClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    public void bindTitle(TitleEntity title) {
        // Sets the click handler again on every bind; the holder itself is the handler, so
        // rebinding only replaces it with the same object.
        itemView.setOnClickListener(this);
        binding.title.setText(title.getName());
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        // NO_POSITION occurs when the row is being removed or the data changed before the next
        // layout, so such taps are dropped.
        if (position != RecyclerView.NO_POSITION) {
            // The position includes header rows; with one header, the first title reports 1.
            listener.onTitleClicked(position);
        }
    }
}
