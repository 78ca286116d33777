package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

/**
 * Routes a failed profile creation to CreateProfileErrorTask through runWhenReady.
 */
class CreateProfileErrorListener implements x {

    final WorkStatusFragment fragment;

    CreateProfileErrorListener(WorkStatusFragment f) {
        fragment = f;
    }

    @Override
    public void a(ad error) {
        fragment.runWhenReady(new CreateProfileErrorTask(this, error));
    }

}
