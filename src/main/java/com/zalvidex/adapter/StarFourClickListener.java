package com.zalvidex.adapter;

import android.view.View;

import com.zalvidex.R;

/**
 * Marks stars one to four active and star five inactive, then reports a rating of 4 to the
 * holder's listener.
 */
class StarFourClickListener implements View.OnClickListener {

    final RatingViewHolder holder;

    StarFourClickListener(RatingViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.star1.setImageResource(R.drawable.btn_star_active);
        holder.star2.setImageResource(R.drawable.btn_star_active);
        holder.star3.setImageResource(R.drawable.btn_star_active);
        holder.star4.setImageResource(R.drawable.btn_star_active);
        holder.star5.setImageResource(R.drawable.btn_star_inactive);
        holder.listener.onItemClick(4);
    }
}
