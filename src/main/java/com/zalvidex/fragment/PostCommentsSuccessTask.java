/*
 * After a reply posts, clears replyPending, empties the message field and reloads the remarks.
 */
package com.zalvidex.fragment;

import android.widget.EditText;

import com.zalvidex.R;
import com.zalvidex.util.Logger;

class PostCommentsSuccessTask implements Runnable {

  private final PostCommentsSuccessListener listener;

  public PostCommentsSuccessTask(PostCommentsSuccessListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    Logger.logMessage(PrivateConversationFragment.logTag + ".postCommentsResponseListener()");
    listener.fragment.replyPending = false;
    ((EditText) listener.fragment.rootView.findViewById(R.id.fragment_private_conversation_message)).setText("");

    // The first load in ConversationSuccessTask passes false, while this reload after posting
    // passes true.
    PrivateConversationFragment.loadRemarks(listener.fragment, true);
  }

}
