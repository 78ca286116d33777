package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

/**
 * Hands each failure to runWhenReady as a DashboardErrorTask instead of acting on the fragment
 * here.
 */
class DashboardErrorListener4 implements x{

    final ProfileFragment fragment;

    DashboardErrorListener4(final ProfileFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void a(final ad requestError) {

        fragment.runWhenReady(new DashboardErrorTask(this, requestError));
    }
}
