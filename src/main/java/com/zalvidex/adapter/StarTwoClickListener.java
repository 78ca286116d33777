package com.zalvidex.adapter;

import android.view.View;

import com.zalvidex.R;

/**
 * Marks stars one and two active and the rest inactive, then reports a rating of 2 to the holder's
 * listener.
 */
class StarTwoClickListener implements View.OnClickListener {

    final RatingViewHolder holder;

    StarTwoClickListener(RatingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.star1.setImageResource(R.drawable.btn_star_active);
        holder.star2.setImageResource(R.drawable.btn_star_active);
        holder.star3.setImageResource(R.drawable.btn_star_inactive);
        holder.star4.setImageResource(R.drawable.btn_star_inactive);
        holder.star5.setImageResource(R.drawable.btn_star_inactive);
        holder.listener.onItemClick(2);
    }
}
