package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

/**
 * Routes a failed work status update to UpdateWorkStatusesErrorTask through runWhenReady.
 */
class UpdateWorkStatusesErrorListener implements x {

    final WorkStatusFragment fragment;

    UpdateWorkStatusesErrorListener(WorkStatusFragment f) {
        fragment = f;
    }

    @Override
    public void a(ad error) {
        fragment.runWhenReady(new UpdateWorkStatusesErrorTask(this, error));
    }

}
