/*
 * Shows the comment count as a header row, using a plural string resource.
 */
package com.zalvidex.adapter;

import android.support.v7.widget.RecyclerView;

import com.zalvidex.R;

public final class CommentCountViewHolder extends RecyclerView.ViewHolder {

    private com.zalvidex.databinding.FragmentCommentHeaderBinding binding;

    public CommentCountViewHolder(com.zalvidex.databinding.FragmentCommentHeaderBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;
    }

    public void bind(Integer entity){
        // getQuantityString picks the plural form for the count and also inserts it as the format
        // argument; a null Integer would fail on unboxing.
        binding.headerTitle.setText(binding.headerTitle.getResources().getQuantityString(R.plurals.view_conversation_comments, entity, entity));
    }
}
