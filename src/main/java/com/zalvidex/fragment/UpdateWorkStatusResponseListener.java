/*
 * On a successful work status update, schedules UpdateWorkStatusesRunnable through runWhenReady.
 * The status chosen at construction is kept in workStatus so that the runnable can build the
 * profile from it.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.StatusEntity;
import com.zalvidex.entity.WorkStatusEntity;

class UpdateWorkStatusResponseListener implements com.android.volley.Response.Listener<StatusEntity> {
    final WorkStatusFragment fragment;
    final WorkStatusEntity workStatus;

    UpdateWorkStatusResponseListener(WorkStatusFragment fragment, WorkStatusEntity workStatus) {
        this.fragment = fragment;
        this.workStatus = workStatus;
    }

    @Override
    public void onResponse(StatusEntity response) {
        fragment.runWhenReady(new UpdateWorkStatusesRunnable(this));
    }
}
