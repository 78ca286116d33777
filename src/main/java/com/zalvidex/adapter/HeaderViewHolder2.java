/*
 * Header row of the conversations feed; it shows a count as plural text and reports taps on its
 * card.
 */
package com.zalvidex.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalvidex.R;

public final class HeaderViewHolder2 extends RecyclerView.ViewHolder {

    private TextView titleView;
    private CardView containerView;

    ConversationActionListener listener;

    public HeaderViewHolder2(View itemView, ConversationActionListener listener) {
        super(itemView);
        this.listener = listener;

        // The views are looked up once here, so bind does not search the layout again.
        titleView = (TextView) itemView.findViewById(R.id.fragment_conversations_feed_item_header_title);
        containerView = (CardView) itemView.findViewById(R.id.fragment_conversations_feed_item_header_container);
    }

    public void bind(Integer entity){
        // The plural form is chosen from the count, and the count is also the format argument.
        titleView.setText(titleView.getResources().getQuantityString(R.plurals.fragment_home_messages_feed_item_header_title, entity, entity));

        containerView.setOnClickListener(new HeaderClickListener(this));
    }
}
