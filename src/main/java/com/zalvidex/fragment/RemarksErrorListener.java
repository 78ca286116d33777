/*
 * Receives a failed remarks-load error and hands it, wrapped in a RemarksErrorTask, to the
 * fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class RemarksErrorListener implements Response.ErrorListener {

  protected final PrivateConversationFragment fragment;

  public RemarksErrorListener(PrivateConversationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    fragment.runWhenReady(new RemarksErrorTask(this, error));
  }
}
