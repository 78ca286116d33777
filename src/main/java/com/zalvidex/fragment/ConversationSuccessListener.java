package com.zalvidex.fragment;

import com.a.b.y;
import com.zalvidex.entity.ConversationDetailEntity;

class ConversationSuccessListener implements y<ConversationDetailEntity> {

  protected final PrivateConversationFragment fragment;

  public ConversationSuccessListener(PrivateConversationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(ConversationDetailEntity conversationDetailEntity) {

    // The loaded detail goes to the task, which stores it on the fragment.
    fragment.runWhenReady(new ConversationSuccessTask(this, conversationDetailEntity));
  }

}
