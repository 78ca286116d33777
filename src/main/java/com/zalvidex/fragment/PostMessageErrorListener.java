package com.zalvidex.fragment;

class PostMessageErrorListener implements com.a.b.x {
    final NewConversationFragment fragment;

    PostMessageErrorListener(NewConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.b.ad error) {
        // Defers handling of error to a PostMessageErrorRunnable through runWhenReady.
        fragment.runWhenReady(new PostMessageErrorRunnable(this, error));
    }
}
