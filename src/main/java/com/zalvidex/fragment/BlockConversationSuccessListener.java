package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.StatusEntity;

class BlockConversationSuccessListener implements y<StatusEntity> {

  protected final PrivateConversationFragment fragment;

  public BlockConversationSuccessListener(PrivateConversationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(StatusEntity status) {

    // The returned status is not read; all follow-up work happens in the task.
    fragment.runWhenReady(new BlockConversationSuccessTask(this));
  }

}
