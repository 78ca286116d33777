/*
 * Passes a failed reasons request, with its sendOnSuccess flag, to SuperThanksLoadErrorTask
 * through the fragment's runWhenReady.
 */
package com.zalvidex.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Fetching the reaction reasons failed; see SuperThanksLoadErrorTask.
 */
class SuperThanksRootRetryErrorListener implements Response.ErrorListener {

    final SuperThanksFragment fragment;
    /**
     * When true, SuperThanksLoadErrorTask reports the failure and shows the choices again; when
     * false and nothing else was requested, it only resets loadStarted.
     */
    final boolean sendOnSuccess;

    SuperThanksRootRetryErrorListener(SuperThanksFragment fragment, boolean sendOnSuccess) {
        this.fragment = fragment;
        this.sendOnSuccess = sendOnSuccess;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.runWhenReady(new SuperThanksLoadErrorTask(fragment, sendOnSuccess, error));
    }
}
