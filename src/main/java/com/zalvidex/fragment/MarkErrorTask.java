/*
 * After a mark request fails, logs, reports the error, hides progress and stops the refreshing
 * indicator. Of the two mark tasks, only this one calls setRefreshing(false); MarkSuccessTask only
 * hides progress.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class MarkErrorTask implements Runnable {

  private final MarkErrorListener listener;
  private final VolleyError error;

  public MarkErrorTask(MarkErrorListener listener, VolleyError error) {
    this.listener = listener;
    this.error = error;
  }

  @Override
  public void run() {
    Logger.logMessage(PrivateConversationFragment.logTag + ".markErrorListener()");
    ErrorHandler.handleError((AppCompatActivity)listener.fragment.getActivity(), error);
    PrivateConversationFragment.setProgressVisible(listener.fragment, false);
    listener.fragment.setRefreshing(false);
  }
}
