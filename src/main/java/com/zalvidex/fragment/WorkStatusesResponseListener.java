package com.zalvidex.fragment;

import com.zalvidex.entity.WorkStatusListEntity;

/**
 * Passes the work status list to the fragment through runWhenReady.
 */
class WorkStatusesResponseListener implements com.a.b.y<WorkStatusListEntity> {
    final WorkStatusFragment fragment;

    WorkStatusesResponseListener(WorkStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(final WorkStatusListEntity response) {
        fragment.runWhenReady(new WorkStatusesResponseRunnable(this, response));
    }
}
