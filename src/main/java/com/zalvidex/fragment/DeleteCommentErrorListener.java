package com.zalvidex.fragment;

/**
 * Passes the comment delete error to the fragment through runWhenReady as a
 * DeleteCommentErrorTask.
 */
class DeleteCommentErrorListener implements com.a.b.x {

    final CommentFragment fragment;

    DeleteCommentErrorListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.b.ad requestError) {
        fragment.runWhenReady(new DeleteCommentErrorTask(this, requestError));
    }
}
