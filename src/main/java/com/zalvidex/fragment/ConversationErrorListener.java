/*
 * Receives a failed conversation-detail request's error and hands it, wrapped in a
 * ConversationErrorTask, to the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ConversationErrorListener implements Response.ErrorListener {

  protected final PrivateConversationFragment fragment;

  public ConversationErrorListener(PrivateConversationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {

    fragment.runWhenReady(new ConversationErrorTask(this, error));
  }

}
