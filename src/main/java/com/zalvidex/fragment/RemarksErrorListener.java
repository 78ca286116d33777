package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

class RemarksErrorListener implements x {

  protected final PrivateConversationFragment fragment;

  public RemarksErrorListener(PrivateConversationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(ad error) {
    // Hands the error to runWhenReady instead of acting here.
    fragment.runWhenReady(new RemarksErrorTask(this, error));
  }
}
