/*
 * Receives a failure of the setup-mode work status list fetch and defers it through runWhenReady
 * as a WorkStatusesErrorTask.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class WorkStatusesErrorListener implements Response.ErrorListener {

    final WorkStatusFragment fragment;

    WorkStatusesErrorListener(WorkStatusFragment f) {
        fragment = f;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.runWhenReady(new WorkStatusesErrorTask(this, error));
    }

}
