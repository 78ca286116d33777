/*
 * After a comment delete succeeds, hides progress and removes the fragment's selectedComment from
 * the adapter.
 */
package com.zalvidex.fragment;

import com.zalvidex.util.Logger;

class DeleteCommentSuccessTask implements Runnable {

  private final DeleteCommentSuccessListener listener;

  public DeleteCommentSuccessTask(DeleteCommentSuccessListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {

    Logger.logMessage(PrivateConversationFragment.logTag + ".deleteCommentListener()");
    PrivateConversationFragment.setProgressVisible(listener.fragment, false);
    // This passes whatever selectedComment holds when the task runs, not what it held when the
    // request was sent.
    listener.fragment.commentAdapter.removeComment(listener.fragment.selectedComment);
  }

}
