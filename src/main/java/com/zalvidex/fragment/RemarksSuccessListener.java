package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.CommentListEntity;

class RemarksSuccessListener implements y<CommentListEntity> {

  protected final PrivateConversationFragment fragment;

  public RemarksSuccessListener(PrivateConversationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(CommentListEntity commentListEntity) {
    // The received page is passed on unchanged; all list updates happen in the task.
    fragment.runWhenReady(new RemarksSuccessTask(this, commentListEntity));
  }
}
