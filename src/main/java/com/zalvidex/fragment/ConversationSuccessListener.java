/*
 * Receives the loaded conversation details and passes them, wrapped with this listener in a
 * ConversationSuccessTask, to the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.ConversationDetailEntity;

class ConversationSuccessListener implements Response.Listener<ConversationDetailEntity> {

  protected final PrivateConversationFragment fragment;

  public ConversationSuccessListener(PrivateConversationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(ConversationDetailEntity conversationDetailEntity) {

    fragment.runWhenReady(new ConversationSuccessTask(this, conversationDetailEntity));
  }

}
