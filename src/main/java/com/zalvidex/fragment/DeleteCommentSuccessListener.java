/*
 * Turns a successful comment-delete response into a DeleteCommentSuccessTask run through the
 * fragment's runWhenReady. The StatusEntity is not inspected.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.StatusEntity;

class DeleteCommentSuccessListener implements Response.Listener<StatusEntity> {

  protected final PrivateConversationFragment fragment;

  public DeleteCommentSuccessListener(PrivateConversationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(StatusEntity status) {

    fragment.runWhenReady(new DeleteCommentSuccessTask(this));
  }

}
