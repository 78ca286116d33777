package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

class PostCommentsErrorListener2 implements x {

  protected final PrivateConversationFragment fragment;

  public PostCommentsErrorListener2(PrivateConversationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(ad error) {

    // Hands the error to runWhenReady instead of touching the fragment here.
    fragment.runWhenReady(new PostCommentsErrorTask2(this, error));
  }
}
