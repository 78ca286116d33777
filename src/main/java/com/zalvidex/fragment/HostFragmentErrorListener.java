package com.zalvidex.fragment;

class HostFragmentErrorListener implements com.a.b.x {
    final RunOnUiFragment fragment;

    HostFragmentErrorListener(RunOnUiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.b.ad error) {
        // error is not passed on; only HostFragmentResponseRunnable is scheduled.
        fragment.runWhenReady(new HostFragmentResponseRunnable(this));
    }
}
