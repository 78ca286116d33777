package com.zalvidex.fragment;

import com.zalvidex.entity.ConversationListEntity;
import com.zalvidex.util.Logger;
import com.zalvidex.view.ViewState;

/**
 * Applies a received page. A normal load replaces the list; a next-page load appends through the
 * adapter while content is shown.
 */
class ConversationsResponseRunnable2 implements Runnable {
    final ConversationsResponseCallback callback;
    final ConversationListEntity entity;

    ConversationsResponseRunnable2(ConversationsResponseCallback callback, ConversationListEntity conversationListEntity) {
        this.callback = callback;
        entity = conversationListEntity;
    }

    @Override
    public void run() {
        Logger.logMessage(PrivateConversationsFragment.TAG + ".conversationsResponseListener()");
        // Reset loading flag
        callback.fragment.loading = false;

        // Clear messages, if not loading more
        if (!callback.fragment.loadingMore) {
            callback.fragment.conversations.clear();
        }

        // Only this page's size is stored. The scroll listener compares it with paging to decide
        // whether another page exists.
        callback.fragment.totalCount = entity.getConversationList().size();
        callback.fragment.paging = entity.getPaging();

        // Appending needs an existing adapter over shown content; otherwise the page is applied as
        // a fresh load.
        if (callback.fragment.loadingMore && callback.fragment.viewState == ViewState.CONTENT && callback.fragment.adapter != null) {
            //Only add details to adapter if more items are being loaded
            callback.fragment.adapter.addDetails(entity.getConversationList());

        } else {
            //First time data is loaded
            callback.fragment.conversations.addAll(entity.getConversationList());
            callback.fragment.setupAdapter();
        }

        // Show empty state or content
        if (callback.fragment.conversations.isEmpty()) {
            callback.fragment.showEmptyState();
        } else {
            callback.fragment.showContent();
        }

        //Update loading footer
        callback.fragment.setLoadingFooter(false);

        //End use of SwipeRefreshLayout
        callback.fragment.updateRefreshing(false);
    }
}
