/*
 * Sends an analytics hit named "pm-input" with location "pm-detail" each time the private-message
 * input is clicked.
 */
package com.zalvidex.fragment;

import android.view.View;

import com.zalvidex.util.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

class PmInputClickListener implements View.OnClickListener {

  protected final PrivateConversationFragment fragment;

  public PmInputClickListener(PrivateConversationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("location", "pm-detail");
    } catch (JSONException e1) {
      e1.printStackTrace();
    }
    AnalyticsTracker.trackHit(fragment.getActivity(), "pm-input", jsonObject);
  }

}
