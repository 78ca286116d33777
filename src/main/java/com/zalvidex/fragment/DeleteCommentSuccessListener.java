package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.StatusEntity;

class DeleteCommentSuccessListener implements y<StatusEntity> {

  protected final PrivateConversationFragment fragment;

  public DeleteCommentSuccessListener(PrivateConversationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(StatusEntity status) {

    // The returned status is not read; all follow-up work happens in the task.
    fragment.runWhenReady(new DeleteCommentSuccessTask(this));
  }

}
