package com.zalvidex.fragment;

class TitleListErrorListener implements com.a.b.x {

    final TitleFragment fragment;

    TitleListErrorListener(TitleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Defers the error to runWhenReady.
     */
    @Override
    public void a(com.a.b.ad error) {
        fragment.runWhenReady(new TitleListErrorRunnable(this,error));
    }
}
