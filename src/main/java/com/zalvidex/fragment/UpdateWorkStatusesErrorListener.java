/*
 * Receives failures of work status save requests, both the setup patch and the session-based
 * profile patch, and defers them through runWhenReady as an UpdateWorkStatusesErrorTask.
 */
package com.zalvidex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class UpdateWorkStatusesErrorListener implements Response.ErrorListener {

    final WorkStatusFragment fragment;

    UpdateWorkStatusesErrorListener(WorkStatusFragment f) {
        fragment = f;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.runWhenReady(new UpdateWorkStatusesErrorTask(this, error));
    }

}
