/*
 * Hands a failed reaction send to the fragment's runWhenReady, wrapped in
 * SuperThanksFlagErrorTask, instead of touching the fragment directly.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Sending the reaction failed; SuperThanksFlagErrorTask reports it.
 */
class SuperThanksFlagErrorListener implements Response.ErrorListener {

    final SuperThanksFragment fragment;

    SuperThanksFlagErrorListener(SuperThanksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.runWhenReady(new SuperThanksFlagErrorTask(this, error));
    }
}
