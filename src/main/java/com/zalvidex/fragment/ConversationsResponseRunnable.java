/*
 * Applies a page of conversations to the feed: records its size and paging, then either appends to
 * the live adapter or rebuilds the item list, and finally picks the empty or content view and
 * stops both spinners.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.ConversationListEntity;
import com.zalvidex.util.AppPreferences;
import com.zalvidex.util.Logger;
import com.zalvidex.view.ViewState;

class ConversationsResponseRunnable implements Runnable {
    final ConversationListEntity entity;
    final ConversationsResponseListener listener;

    ConversationsResponseRunnable(ConversationsResponseListener listener, ConversationListEntity entity) {
        this.listener = listener;
        this.entity = entity;
    }

    @Override
    public void run() {
        Logger.logMessage(MessagesFeedFragment.TAG + ".conversationsResponseListener()");

        listener.fragment.isLoading = false;

        // Keep a record of the last count received
        listener.fragment.lastCount = entity.getConversationList().size();
        listener.fragment.paging = entity.getPaging();

        // Appending needs a load-more in progress, the content view showing and an adapter. The
        // second argument is true when the page size differs from paging.getCount(), e.g. 7 items
        // against 20.
        if (listener.fragment.loadingMore && listener.fragment.contentState == ViewState.CONTENT && listener.fragment.adapter != null) {
            // If we are "loading more" - update the adapter instead of setting up the adapter again
            listener.fragment.adapter.appendEntities(entity.getConversationList(), listener.fragment.lastCount != listener.fragment.paging.getCount());

        } else {
            // A refresh replaces the list; a load-more that could not append adds to the existing
            // items instead.
            if (!listener.fragment.loadingMore)
                listener.fragment.items.clear();

            listener.fragment.items.addAll(entity.getConversationList());
            // A fresh feed leads with the rating card while a rating is due.
            AppPreferences prefs = new AppPreferences(listener.fragment.getActivity());
            // The rating row is a bare Object at index 0; BlockUserRunnable's instanceof check
            // skips it when searching for conversations.
            if (!listener.fragment.loadingMore && prefs.isRateRemarkShow() && !prefs.isRateDone())
                listener.fragment.items.add(0, new Object());
            if (listener.fragment.adapter == null) {
                listener.fragment.setupAdapter();
            } else {
                // Notify the adapter of a data set change
                listener.fragment.adapter.updateData(listener.fragment.pendingIds, listener.fragment.items, listener.fragment.loadingItems,
                        listener.fragment, listener.fragment.lastCount != listener.fragment.paging.getCount());
            }
        }

        // Pending archive counts alone count as content, so the empty view shows only when both
        // lists are empty.
        if (listener.fragment.items.isEmpty() && listener.fragment.pendingIds.isEmpty())
            listener.fragment.showEmpty();
        else
            listener.fragment.showContent();
        listener.fragment.setLoadingFooter(false);

        listener.fragment.setRefreshing(false);
    }
}
