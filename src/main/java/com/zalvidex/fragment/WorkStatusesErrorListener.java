package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

/**
 * Routes a failed work status fetch to WorkStatusesErrorTask through runWhenReady.
 */
class WorkStatusesErrorListener implements x {

    final WorkStatusFragment fragment;

    WorkStatusesErrorListener(WorkStatusFragment f) {
        fragment = f;
    }

    @Override
    public void a(ad error) {
        fragment.runWhenReady(new WorkStatusesErrorTask(this, error));
    }

}
