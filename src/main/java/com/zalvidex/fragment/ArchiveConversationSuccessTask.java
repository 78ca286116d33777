/*
 * After an archive succeeds, hides progress and returns RESULT_OK with the conversation URL to the
 * caller. It then closes the screen with the keyboard hidden.
 */
package com.zalvidex.fragment;

import android.app.Activity;
import android.content.Intent;

import com.zalvidex.util.Logger;
import com.zalvidex.util.ViewUtils;

class ArchiveConversationSuccessTask implements Runnable {

  private final DeleteConversationSuccessListener wrapper;

  public ArchiveConversationSuccessTask(DeleteConversationSuccessListener wrapper) {
    this.wrapper = wrapper;
  }

  @Override
  public void run() {
    Logger.logMessage(PrivateConversationFragment.logTag + ".archiveConversationResponseListener()");
    PrivateConversationFragment.setProgressVisible(wrapper.fragment, false);
    Intent intent = new Intent();
    intent.putExtra("argument_conversation_url", wrapper.fragment.conversation.getConversationUrl());
    // The result is set before hideKeyboardAndFinish because a result set after the activity
    // finishes is not reliably delivered to the caller.
    wrapper.fragment.getActivity().setResult(Activity.RESULT_OK, intent);
    ViewUtils.hideKeyboardAndFinish(wrapper.fragment.getContext());
  }

}
