/*
 * Reloads the conversation's remarks with loadMoreRemarks(false) and restarts auto refresh, on the
 * fragment held by its DeleteConversationRunnable.
 */
package com.zalvidex.fragment;

class DeleteConversationFinishRunnable implements Runnable {
    final DeleteConversationRunnable runnable;

    DeleteConversationFinishRunnable(DeleteConversationRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.fragment.loadMoreRemarks(false);
        runnable.fragment.startAutoRefresh();
    }
}
