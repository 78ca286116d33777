package com.zalvidex.fragment;

/**
 * Passes the delete error to the fragment through runWhenReady as a DeleteErrorTask.
 */
class DeleteErrorListener implements com.a.b.x {

    final CommentFragment fragment;

    DeleteErrorListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.b.ad requestError) {
        fragment.runWhenReady(new DeleteErrorTask(this, requestError));
    }
}
