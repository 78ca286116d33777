/*
 * Turns a successful mark response into a MarkSuccessTask run through the fragment's runWhenReady.
 * The StatusEntity is ignored.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.zalvidex.entity.StatusEntity;

class MarkSuccessListener implements Response.Listener<StatusEntity> {

  protected final PrivateConversationFragment fragment;

  MarkSuccessListener(PrivateConversationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(StatusEntity status) {
    fragment.runWhenReady(new MarkSuccessTask(this));
  }
}
