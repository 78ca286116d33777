/*
 * Hands a FeedRefreshTask to the feed fragment's runWhenReady instead of running it directly.
 */
package com.zalvidex.fragment;

class FeedPostTask implements Runnable {
    final MessagesFeedFragment owner;

    FeedPostTask(MessagesFeedFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.runWhenReady(new FeedRefreshTask(this));
    }
}
