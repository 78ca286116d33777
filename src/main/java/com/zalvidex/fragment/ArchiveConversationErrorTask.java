/*
 * Handles a failed archive request for the conversation fragment by logging, showing the error
 * through ErrorHandler and then hiding the progress indicator.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class ArchiveConversationErrorTask implements Runnable {

  private final ArchiveConversationErrorListener listener;
  private final VolleyError error;

  public ArchiveConversationErrorTask(ArchiveConversationErrorListener listener, VolleyError error) {
    this.listener = listener;
    this.error = error;
  }

  @Override
  public void run() {
    Logger.logMessage(PrivateConversationFragment.logTag + ".archiveConversationDeleteErrorListener()");
    // The cast requires the fragment's host to be an AppCompatActivity, and any other host type
    // throws ClassCastException here.
    ErrorHandler.handleError((AppCompatActivity)listener.fragment.getActivity(), error);
    PrivateConversationFragment.setProgressVisible(listener.fragment, false);
  }

}
