package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

class DeleteCommentErrorListener2 implements x {

  protected final PrivateConversationFragment fragment;

  public DeleteCommentErrorListener2(PrivateConversationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(ad error) {

    // Hands the error to runWhenReady instead of touching the fragment here.
    fragment.runWhenReady(new DeleteCommentErrorTask2(this, error));
}

}
