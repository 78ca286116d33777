/*
 * Shows a row of five star images for rating and attaches one listener per star, each given this
 * holder.
 */
package com.zalvidex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zalvidex.R;

public final class RatingViewHolder extends RecyclerView.ViewHolder {


    ImageView star1;
    ImageView star2;
    ImageView star3;
    ImageView star4;
    ImageView star5;


    ConversationActionListener listener;

    public RatingViewHolder(View itemView, ConversationActionListener listener) {
        super(itemView);
        this.listener = listener;
        // Each star is found once by id; a field stays null if the inflated layout lacks that id.
        this.star1 = (ImageView) itemView.findViewById(R.id.fragment_conversations_feed_rate_one);
        this.star2 = (ImageView) itemView.findViewById(R.id.fragment_conversations_feed_rate_two);
        this.star3 = (ImageView) itemView.findViewById(R.id.fragment_conversations_feed_rate_three);
        this.star4 = (ImageView) itemView.findViewById(R.id.fragment_conversations_feed_rate_four);
        this.star5 = (ImageView) itemView.findViewById(R.id.fragment_conversations_feed_rate_five);
    }

    public void bindStars() {

        // Every bind resets all five stars to the inactive image, so a recycled row never keeps an
        // earlier star image.
        star1.setImageResource(R.drawable.btn_star_inactive);
        star2.setImageResource(R.drawable.btn_star_inactive);
        star3.setImageResource(R.drawable.btn_star_inactive);
        star4.setImageResource(R.drawable.btn_star_inactive);
        star5.setImageResource(R.drawable.btn_star_inactive);

        //bind click listeners
        star1.setOnClickListener(new StarOneClickListener(this));
        star2.setOnClickListener(new StarTwoClickListener(this));
        star3.setOnClickListener(new StarThreeClickListener(this));
        star4.setOnClickListener(new StarFourClickListener(this));
        star5.setOnClickListener(new StarFiveClickListener(this));
    }

}
