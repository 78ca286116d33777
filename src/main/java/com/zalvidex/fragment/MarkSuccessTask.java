/*
 * After a mark request succeeds, logs and hides the fragment's progress indicator, with no other
 * change to the fragment.
 */
package com.zalvidex.fragment;

import com.zalvidex.util.Logger;

class MarkSuccessTask implements Runnable {

  private final MarkSuccessListener listener;

  public MarkSuccessTask(MarkSuccessListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    Logger.logMessage(PrivateConversationFragment.logTag + ".markResponseListener()");
    PrivateConversationFragment.setProgressVisible(listener.fragment, false);
  }

}
