package com.zalvidex.fragment;

import com.zalvidex.util.Logger;

class BlockUserTask2 implements Runnable {
    final BlockUserListener owner;

    BlockUserTask2(BlockUserListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Logger.logMessage(CommentFragment.TAG + ".sendBlockUser()");
        owner.fragment.setProgressVisible(false);
        // The comments index is converted with toCommentRow before notifying the adapter.
        // onUserBlocked then receives the author's URL, after the blocked flag is set.
        int position = owner.fragment.comments.indexOf(owner.fragment.selectedComment);
        owner.fragment.comments.get(position).getAuthor().setIsBlocked(true);
        owner.fragment.adapter.notifyItemChanged(owner.fragment.adapter.toCommentRow(position));
        owner.fragment.onUserBlocked(owner.fragment.comments.get(position).getAuthor().getUrl());
        owner.fragment.setResultConversation();
    }
}
