package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.StatusEntity;

class MarkSuccessListener implements y<StatusEntity> {

  protected final PrivateConversationFragment fragment;

  MarkSuccessListener(PrivateConversationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(StatusEntity status) {
    // The returned status is not read; only the task acts.
    fragment.runWhenReady(new MarkSuccessTask(this));
  }
}
