/*
 * Reports a tap on a comment's reply text as onReplyClick with the row's current position, and
 * skips rows that have no position.
 */
package com.zalvidex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ReplyClickListener implements View.OnClickListener {
    final CommentViewHolder holder;


    ReplyClickListener(CommentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        final int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            holder.actionListener.onReplyClick(position);
        }
    }
}
