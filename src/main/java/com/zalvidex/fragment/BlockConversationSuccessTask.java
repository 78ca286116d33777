/*
 * After a block succeeds, hides progress and returns RESULT_OK to the caller with the conversation
 * URL and a block flag of true. It then closes the screen.
 */
package com.zalvidex.fragment;

import android.app.Activity;
import android.content.Intent;

import com.zalvidex.util.Logger;
import com.zalvidex.util.ViewUtils;

class BlockConversationSuccessTask implements Runnable {

  private final BlockConversationSuccessListener listener;

  public BlockConversationSuccessTask(BlockConversationSuccessListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    Logger.logMessage(PrivateConversationFragment.logTag + ".blockConversationResponseListener()");
    PrivateConversationFragment.setProgressVisible(listener.fragment, false);
    Intent intent = new Intent();
    intent.putExtra("argument_conversation_url", listener.fragment.conversation.getConversationUrl());
    // This extra is what tells the caller the conversation was blocked. The archive and delete
    // results carry only the URL.
    intent.putExtra("argument_conversation_block", true);
    listener.fragment.getActivity().setResult(Activity.RESULT_OK, intent);

    ViewUtils.hideKeyboardAndFinish(listener.fragment.getContext());
  }

}
