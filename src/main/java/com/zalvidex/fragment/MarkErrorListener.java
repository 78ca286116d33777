/*
 * Receives a failed mark request's error and hands it, wrapped in a MarkErrorTask, to the
 * fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class MarkErrorListener implements Response.ErrorListener {

  protected final PrivateConversationFragment fragment;

  public MarkErrorListener(PrivateConversationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {

    fragment.runWhenReady(new MarkErrorTask(this, error));
  }

}
