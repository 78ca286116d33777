/*
 * Installs newly loaded conversation details on the fragment, then refreshes the menu and the
 * activity's display of the conversation. Finally it starts the first remarks load.
 */
package com.zalvidex.fragment;

import com.zalvidex.activity.PrivateConversationActivity;
import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.util.Logger;

class ConversationSuccessTask implements Runnable {

  private final ConversationSuccessListener listener;
  private final ConversationDetailEntity conversation;

  public ConversationSuccessTask(ConversationSuccessListener listener, ConversationDetailEntity conversation) {
    this.listener = listener;
    this.conversation = conversation;
  }

  @Override
  public void run() {

    Logger.logMessage(PrivateConversationFragment.logTag + ".conversationResponseListener()");

    // This is assigned first because showConversation receives this field and RemarksSuccessTask
    // builds the opening entry from fragment.conversation.
    listener.fragment.conversation = conversation;

    listener.fragment.updateMenuVisibility();

    ((PrivateConversationActivity) listener.fragment.getActivity()).showConversation(listener.fragment.conversation);
    PrivateConversationFragment.loadRemarks(listener.fragment, false);
  }



}
