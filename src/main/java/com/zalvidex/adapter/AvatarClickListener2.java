/*
 * Opens the remark menu for a comment when its author avatar is tapped, but only if the author is
 * neither the current user nor blocked and the row still has an adapter position.
 */
package com.zalvidex.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalvidex.entity.CommentEntity;
import com.zalvidex.view.RemarkMenuController;

class AvatarClickListener2 implements View.OnClickListener {
    final CommentViewHolder holder;
    final CommentEntity commentEntity;
    final Activity activity;


    AvatarClickListener2(CommentViewHolder holder, CommentEntity commentEntity, Activity activity) {
        this.holder = holder;
        this.commentEntity = commentEntity;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!commentEntity.getAuthor().isUser() && !commentEntity.getAuthor().isBlocked()) {
            // The position is read at click time, so it follows any moves since binding.
            // NO_POSITION means the row was removed or an adapter update is pending, and then no
            // menu opens.
            final int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                RemarkMenuController menuController = new RemarkMenuController(activity, holder.binding.getRoot().getRootView(), holder.listener, holder.binding.authorAvatar);
                menuController.bindComment(commentEntity, position);
            }
        }
    }
}
