/*
 * After a successful delete, hides progress, removes the selected comment from the adapter and
 * lowers the first conversation's remark count. It then refreshes that row, the comment header and
 * the whole list before setting the conversation result.
 */
package com.zalvidex.fragment;

import com.zalvidex.util.Logger;

class DeleteCommentTask implements Runnable {
    final DeleteCommentListener owner;

    DeleteCommentTask(DeleteCommentListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Logger.logMessage(CommentFragment.TAG + ".deleteCommentListener()");
        owner.fragment.setProgressVisible(false);
        owner.fragment.adapter.removeComment(owner.fragment.selectedComment);
        // E.g. a count of 1 becomes 0, which then clears hasRemark below; a count of 3 becomes 2
        // and hasRemark stays as it was.
        owner.fragment.conversations.get(0).setRemarkCount(owner.fragment.conversations.get(0).getRemarkCount() - 1);
        if (owner.fragment.conversations.get(0).getRemarkCount() == 0) {
            owner.fragment.conversations.get(0).setHasRemark(false);
        }
        // The adapter row comes from toRowIndex(0), not from the list index.
        owner.fragment.adapter.notifyItemChanged(owner.fragment.adapter.toRowIndex(0));
        owner.fragment.updateCommentHeader();
        owner.fragment.adapter.notifyDataSetChanged();
        owner.fragment.setResultConversation();
    }
}
