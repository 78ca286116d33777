package com.zalvidex.fragment;

import com.a.b.ad;
import com.a.b.x;

/**
 * Wraps each failure in a SecretCodeDashboardErrorTask and hands it to runWhenReady.
 */
class SecretCodeDashboardErrorListener implements x{

    final SecretCodeFragment fragment;

    SecretCodeDashboardErrorListener(final SecretCodeFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void a(final ad requestError) {

        fragment.runWhenReady(new SecretCodeDashboardErrorTask(this, requestError));
    }
}
