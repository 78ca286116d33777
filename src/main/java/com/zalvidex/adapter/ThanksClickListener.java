/*
 * Toggles the thanked state of a comment on tap. It updates the entity's flag and count, swaps the
 * icon and the count color to match, and then reports onThanksChanged with the row's current
 * position.
 */
package com.zalvidex.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalvidex.R;
import com.zalvidex.entity.CommentEntity;

class ThanksClickListener implements View.OnClickListener {
    final CommentViewHolder holder;
    final CommentEntity commentEntity;

    ThanksClickListener(CommentViewHolder holder, CommentEntity commentEntity) {
        this.holder = holder;
        this.commentEntity = commentEntity;
    }

    @Override
    public void onClick(View view) {
        if (commentEntity.isHasThanked()) {
            // Un-thanking never goes below zero: a count of 1 or less is first set to 1, so the
            // decrement leaves 0, while a count of 5 becomes 4.
            if (commentEntity.getThanksCount() <= 1) {
                commentEntity.setThanksCount(1);
            }
            commentEntity.setHasThanked(false);
            commentEntity.setThanksCount(commentEntity.getThanksCount() - 1);

            holder.binding.thanksIcon.setImageResource(R.drawable.thank_animation_012);
            holder.binding.thanksCount.setTextColor(ContextCompat.getColor(holder.binding.thanksCount.getContext(), R.color.global_text_secondary));
        } else {
            // Thanking starts from at least zero, so a count of -2 becomes 1 and a count of 3
            // becomes 4.
            if (commentEntity.getThanksCount() < 0)
                commentEntity.setThanksCount(0);

            commentEntity.setThanksCount(commentEntity.getThanksCount() + 1);
            commentEntity.setHasThanked(true);

            holder.binding.thanksIcon.setImageResource(R.drawable.icon_thanks);
            // The icon_thanks drawable must be an AnimationDrawable for this cast; it starts
            // playing at once.
            final AnimationDrawable thanksAnimation = (AnimationDrawable) holder.binding.thanksIcon.getDrawable();
            thanksAnimation.start();
            holder.binding.thanksCount.setTextColor(ContextCompat.getColor(holder.binding.thanksCount.getContext(), R.color.global_color_primary));
        }
      holder.binding.thanksCount.setText(Integer.toString(commentEntity.getThanksCount()));
        //communicate to update thank
        final int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            holder.actionListener.onThanksChanged(position);
        }
    }
}
