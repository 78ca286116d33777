/*
 * After loading remarks fails, logs, reports the error on the host activity, hides progress and
 * shows the empty state. The fragment's loadingMore flag is left as it was, since only
 * RemarksSuccessTask resets it.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class RemarksErrorTask implements Runnable {

  private final RemarksErrorListener listener;
  private final VolleyError error;

  public RemarksErrorTask(RemarksErrorListener listener, VolleyError error) {
    this.listener = listener;
    this.error = error;
  }

  @Override
  public void run() {
    Logger.logMessage(PrivateConversationFragment.logTag + ".remarksErrorListener()");
    ErrorHandler.handleError((AppCompatActivity)listener.fragment.getActivity(), error);
    PrivateConversationFragment.setProgressVisible(listener.fragment, false);
    listener.fragment.showEmpty();
  }


}
