package com.zalvidex.fragment;

/**
 * Passes the block error to the fragment through runWhenReady as a BlockErrorTask.
 */
class BlockErrorListener implements com.a.b.x {

    final CommentFragment fragment;

    BlockErrorListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.b.ad requestError) {
        fragment.runWhenReady(new BlockErrorTask(this, requestError));
    }
}
