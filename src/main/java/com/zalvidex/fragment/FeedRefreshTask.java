package com.zalvidex.fragment;

class FeedRefreshTask implements Runnable {
    final FeedPostTask owner;

    FeedRefreshTask(FeedPostTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // No rating prompt once rootView is null. pendingOffset is read when this runs, not when it was
        // posted.
        if (owner.owner.rootView != null) {
            owner.owner.showPromptDialog(owner.owner.pendingOffset);
        }
    }
}
