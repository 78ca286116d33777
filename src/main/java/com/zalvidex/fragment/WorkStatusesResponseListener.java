/*
 * Forwards a fetched work status list to the fragment's runWhenReady as a
 * WorkStatusesResponseRunnable.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.WorkStatusListEntity;

class WorkStatusesResponseListener implements com.android.volley.Response.Listener<WorkStatusListEntity> {
    final WorkStatusFragment fragment;

    WorkStatusesResponseListener(WorkStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final WorkStatusListEntity response) {
        fragment.runWhenReady(new WorkStatusesResponseRunnable(this, response));
    }
}
