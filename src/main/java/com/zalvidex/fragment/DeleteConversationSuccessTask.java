/*
 * After a conversation delete succeeds, hides progress, returns RESULT_OK with the conversation
 * URL and closes the screen with the keyboard hidden.
 */
package com.zalvidex.fragment;

import android.app.Activity;
import android.content.Intent;

import com.zalvidex.util.Logger;
import com.zalvidex.util.ViewUtils;

class DeleteConversationSuccessTask implements Runnable {

  private final DeleteConversationSuccessListener2 listener;

  public DeleteConversationSuccessTask(DeleteConversationSuccessListener2 listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    Logger.logMessage(PrivateConversationFragment.logTag + ".deleteConversationResponseListener()");
    PrivateConversationFragment.setProgressVisible(listener.fragment, false);
    Intent intent = new Intent();
    intent.putExtra("argument_conversation_url", listener.fragment.conversation.getConversationUrl());
    // The archive path returns this same URL-only result, so the caller cannot tell a delete from
    // an archive by the intent alone.
    listener.fragment.getActivity().setResult(Activity.RESULT_OK, intent);
    ViewUtils.hideKeyboardAndFinish(listener.fragment.getContext());
  }

}
