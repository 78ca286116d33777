/*
 * On a failed block request, logs, reports the error through ErrorHandler on the host activity and
 * hides the fragment's progress indicator.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class BlockConversationErrorTask implements Runnable {

  private final BlockConversationErrorListener listener;
  private final VolleyError error;

  public BlockConversationErrorTask(BlockConversationErrorListener listener, VolleyError error) {
    this.listener = listener;
    this.error = error;
  }

  @Override
  public void run() {
    Logger.logMessage(PrivateConversationFragment.logTag + ".blockConversationDeleteErrorListener()");
    // This requires the fragment to still have an AppCompatActivity host, or the cast fails.
    ErrorHandler.handleError((AppCompatActivity) listener.fragment.getActivity(), error);
    PrivateConversationFragment.setProgressVisible(listener.fragment, false);
  }

}
