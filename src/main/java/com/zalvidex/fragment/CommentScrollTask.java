package com.zalvidex.fragment;

/**
 * Scrolls the comment list to the row being replied to, once the keyboard has opened.
 */
class CommentScrollTask implements Runnable {

    final CommentFragment fragment;
    final int position;

    CommentScrollTask(CommentFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        if (fragment.binding != null) {
            fragment.binding.commentsRecycler.smoothScrollToPosition(position);
        }
    }
}
