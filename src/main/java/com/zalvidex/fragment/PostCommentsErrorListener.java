package com.zalvidex.fragment;

/**
 * Passes the posting error to the fragment through runWhenReady as a ConversationUrlErrorTask.
 */
class PostCommentsErrorListener implements com.a.b.x {

    final CommentFragment fragment;

    PostCommentsErrorListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.a.b.ad requestError) {
        fragment.runWhenReady(new ConversationUrlErrorTask(this, requestError));

    }
}
