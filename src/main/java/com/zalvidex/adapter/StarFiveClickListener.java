package com.zalvidex.adapter;

import android.view.View;

import com.zalvidex.R;

/**
 * Marks all five stars active, then reports a rating of 5 to the holder's listener, after the
 * images are already set.
 */
class StarFiveClickListener implements View.OnClickListener {

    final RatingViewHolder holder;

    StarFiveClickListener(RatingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.star1.setImageResource(R.drawable.btn_star_active);
        holder.star2.setImageResource(R.drawable.btn_star_active);
        holder.star3.setImageResource(R.drawable.btn_star_active);
        holder.star4.setImageResource(R.drawable.btn_star_active);
        holder.star5.setImageResource(R.drawable.btn_star_active);
        holder.listener.onItemClick(5);
    }
}
