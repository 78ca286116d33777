/*
 * Reports a long press as onReplyLongClick with the row position and the comment's thanks button
 * view.
 */
package com.zalvidex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ReplyLongClickListener implements View.OnLongClickListener {
    final CommentViewHolder holder;


    ReplyLongClickListener(CommentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        final int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            holder.actionListener.onReplyLongClick(position, holder.binding.thanksButton);
        }
        // Returning true consumes the long press even when no position is available, so no click
        // follows it.
        return true;
    }
}
