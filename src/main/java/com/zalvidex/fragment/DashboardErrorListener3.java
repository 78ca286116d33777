package com.zalvidex.fragment;

/**
 * Passes a dashboard request error on through runWhenReady.
 */
class DashboardErrorListener3 implements com.a.b.x {
    final WorkStatusFragment fragment;

    DashboardErrorListener3(WorkStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(final com.a.b.ad requestError) {
        fragment.runWhenReady(new DashboardErrorRunnable3(this, requestError));
    }
}
