/*
 * Receives a failed block request's Volley error and hands it, wrapped in a
 * BlockConversationErrorTask, to the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class BlockConversationErrorListener implements Response.ErrorListener {

  protected final PrivateConversationFragment fragment;

  public BlockConversationErrorListener(PrivateConversationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {

    fragment.runWhenReady(new BlockConversationErrorTask(this,error));
  }

}
