/*
 * Receives a page of comments and passes it, wrapped with this listener in a RemarksSuccessTask,
 * to the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.CommentListEntity;

class RemarksSuccessListener implements Response.Listener<CommentListEntity> {

  protected final PrivateConversationFragment fragment;

  public RemarksSuccessListener(PrivateConversationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(CommentListEntity commentListEntity) {
    fragment.runWhenReady(new RemarksSuccessTask(this, commentListEntity));
  }
}
