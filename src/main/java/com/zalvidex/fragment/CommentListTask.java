package com.zalvidex.fragment;

import com.zalvidex.entity.CommentEntity;
import com.zalvidex.entity.CommentListEntity;
import com.zalvidex.util.Logger;

/**
 * Replaces the shown comments with the fetched ones, under a header with their count, then marks
 * the post read. On the first load a comment named by the caller (argument_remark_url) is scrolled
 * to.
 */
class CommentListTask implements Runnable {

    final CommentListListener owner;
    final CommentListEntity entity;

    CommentListTask(CommentListListener owner, CommentListEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void run() {
        Logger.logMessage(CommentFragment.TAG + ".fetchCommentsResponseListener()");
        CommentFragment fragment = owner.fragment;
        fragment.comments.clear();
        fragment.comments.addAll(entity.getCommentList());
        fragment.updateCommentHeader();
        // The adapter holds these lists; it is made once, with the list's listeners.
        if (fragment.adapter == null) {
            fragment.setupList();
        } else {
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.setProgressVisible(false);
        fragment.setRefreshing(false);
        fragment.showContent();
        fragment.markConversation();
        fragment.checkOwnConversation();

        if (fragment.firstScroll && fragment.remarkUrl != null) {
            fragment.firstScroll = false;
            for (int i = 0; i < fragment.comments.size(); i++) {
                CommentEntity comment = fragment.comments.get(i);
                if (fragment.remarkUrl.equals(comment.getRemarkUrl())) {
                    fragment.binding.commentsRecycler.scrollToPosition(fragment.adapter.toCommentRow(i));
                    break;
                }
            }
        }
    }
}
