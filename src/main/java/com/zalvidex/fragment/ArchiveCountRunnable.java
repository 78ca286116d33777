package com.zalvidex.fragment;

import com.zalvidex.entity.ArchiveCountEntity;
import com.zalvidex.util.Logger;

/**
 * Keeps the archive entry in pendingIds in step with the server count. It adds the entry, replaces
 * it, or removes it when the count is zero or less.
 */
class ArchiveCountRunnable implements Runnable {
    final ArchiveCountEntity entity;
    final ArchiveCountResponseListener listener;

    ArchiveCountRunnable(ArchiveCountResponseListener listener, ArchiveCountEntity entity) {
        this.listener = listener;
        this.entity = entity;
    }

    @Override
    public void run() {
        Logger.logMessage(MessagesFeedFragment.TAG + ".archiveResponseListener()");

        int archivedCount = entity.getCount();
        if (archivedCount > 0) {
            // If we have archived posts and there are none in the pending list, then add it
            if (listener.fragment.pendingIds.isEmpty()) {

                // This code keeps the archive count at index 0 of pendingIds. Later updates set or
                // remove that index.
                listener.fragment.pendingIds.add(archivedCount);

                // Update the UI
                if (listener.fragment.adapter != null) {

                    //There are only pending items in the pending list and no items
                    if (listener.fragment.items.isEmpty()) {

                        // Trigger the Empty view to fade away
                        listener.fragment.adapter.notifyDataSetChanged();
                        listener.fragment.showContent();

                    } else {
                        listener.fragment.adapter.notifyDataSetChanged();
                    }
                    listener.fragment.getRecyclerView().scrollToPosition(0);

                }

            // Otherwise, replace the archived count of posts
            } else {
                // Replaced in place, so only that row is notified rather than the whole data set.
                listener.fragment.pendingIds.set(0, archivedCount);

                // Update the UI
                if (listener.fragment.adapter != null) {
                    listener.fragment.adapter.notifyItemChanged(listener.fragment.adapter.headerPosition(0));

                    // With no feed items, the pending entry alone is the content to show.
                    if (listener.fragment.items.isEmpty())
                        listener.fragment.showContent();
                }
            }

        // Otherwise remove the archived count of posts
        } else if (!listener.fragment.pendingIds.isEmpty()) {
            // With no count and nothing pending, nothing is done. Otherwise the single entry at
            // index 0 is dropped.
            listener.fragment.pendingIds.remove(0);

            // Update the UI
            if (listener.fragment.adapter != null) {
                listener.fragment.adapter.notifyItemRemoved(listener.fragment.adapter.headerPosition(0));

                // Once the entry is gone and no feed items remain, the empty view is shown.
                if (listener.fragment.items.isEmpty())
                    listener.fragment.showEmpty();
            }
        }
    }
}
