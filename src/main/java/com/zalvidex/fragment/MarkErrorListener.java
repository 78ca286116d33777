package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

class MarkErrorListener implements x {

  protected final PrivateConversationFragment fragment;

  public MarkErrorListener(PrivateConversationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(ad error) {

    // Hands the error to runWhenReady instead of acting here.
    fragment.runWhenReady(new MarkErrorTask(this, error));
  }

}
