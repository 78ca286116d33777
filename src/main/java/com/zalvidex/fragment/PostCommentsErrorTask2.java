/*
 * After posting a reply fails, logs, clears replyPending, reports the error and hides progress.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class PostCommentsErrorTask2 implements Runnable {

  private final PostCommentsErrorListener2 listener;
  private final VolleyError error;

  public PostCommentsErrorTask2(PostCommentsErrorListener2 listener, VolleyError error) {
    this.listener = listener;
    this.error = error;
  }

  @Override
  public void run() {
    Logger.logMessage(PrivateConversationFragment.logTag + ".postCommentsErrorListener()");
    // replyPending is cleared on failure as well as on success, so the fragment does not stay
    // pending. The typed text is left in the field for another try.
    listener.fragment.replyPending = false;
    ErrorHandler.handleError((AppCompatActivity)listener.fragment.getActivity(), error);
    PrivateConversationFragment.setProgressVisible(listener.fragment, false);
  }


}
