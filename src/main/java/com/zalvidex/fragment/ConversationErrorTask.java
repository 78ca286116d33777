/*
 * When the conversation details fail to load, logs, reports the error on the host activity and
 * switches the fragment to its empty state. Unlike the other error tasks here, it does not call
 * setProgressVisible.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class ConversationErrorTask implements Runnable {

  private final ConversationErrorListener listener;
  private final VolleyError error;

  public ConversationErrorTask(ConversationErrorListener listener, VolleyError error) {
    this.listener = listener;
    this.error = error;
  }

  @Override
  public void run() {
    Logger.logMessage(PrivateConversationFragment.logTag + ".conversationErrorListener()");
    ErrorHandler.handleError((AppCompatActivity)listener.fragment.getActivity(), error);
    listener.fragment.showEmpty();
  }

}
