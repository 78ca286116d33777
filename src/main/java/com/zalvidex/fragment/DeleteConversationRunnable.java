/*
 * Does no work itself: it schedules a DeleteConversationFinishRunnable through the fragment's
 * runWhenReady, so the reload passes through that same gate.
 */
package com.zalvidex.fragment;

class DeleteConversationRunnable implements Runnable {
    final PrivateConversationFragment fragment;

    DeleteConversationRunnable(PrivateConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.runWhenReady(new DeleteConversationFinishRunnable(this));
    }
}
