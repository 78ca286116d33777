package com.zalvidex.fragment;

class UpdateTitleErrorListener implements com.a.b.x {

    final TitleFragment fragment;

    UpdateTitleErrorListener(TitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.b.ad error) {
        fragment.runWhenReady(new UpdateTitleErrorRunnable(this,error));
    }
}
