package com.zalvidex.fragment;

class CreateTitleErrorListener implements com.a.b.x {

    final TitleFragment fragment;

    CreateTitleErrorListener(TitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.b.ad error) {
        fragment.runWhenReady(new CreateTitleErrorRunnable(this,error));
    }
}
