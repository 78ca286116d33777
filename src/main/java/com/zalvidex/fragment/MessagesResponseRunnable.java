/*
 * Applies a successful list response to the fragment once it is ready. It records the page size
 * and paging, either appends the page or replaces the list, then picks the empty or content screen
 * and clears every loading indicator.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.ConversationListEntity;
import com.zalvidex.util.Logger;
import com.zalvidex.view.ViewState;

class MessagesResponseRunnable implements Runnable {
    final MessagesResponseListener listener;
    final ConversationListEntity entity;

    MessagesResponseRunnable(final MessagesResponseListener listener, final ConversationListEntity entity) {
        this.listener = listener;
        this.entity = entity;
    }

    @Override
    public void run() {
        Logger.logMessage(ConversationHistoryFragment.TAG + ".messagesResponseListener()");
        listener.fragment.loading = false;
        // This is the size of this page only, not the total. HistoryScrollListener uses it to
        // decide whether to ask for more.
        listener.fragment.conversationCount = entity.getConversationList().size();
        listener.fragment.paging = entity.getPaging();
        // The adapter's append path is used only when a next page arrives while content is shown.
        // If loadingMore is true but viewState is, for example, PROGRESS, the page is added to
        // conversations and the data is rebound instead.
        if (listener.fragment.loadingMore && listener.fragment.viewState == ViewState.CONTENT && listener.fragment.adapter != null) {
            listener.fragment.adapter.addConversations(entity.getConversationList());
        } else {
            if (!listener.fragment.loadingMore) {
                // A first-page response, whether from a refresh or a sort change, replaces the
                // whole list.
                listener.fragment.conversations.clear();
            }
            listener.fragment.conversations.addAll(entity.getConversationList());
            if (listener.fragment.adapter == null) {
                listener.fragment.setupRecyclerView();
            } else {
                listener.fragment.adapter.updateData(listener.fragment.headers, listener.fragment.conversations, listener.fragment.footers, listener.fragment);
            }
        }
        if (listener.fragment.conversations.isEmpty()) {
            listener.fragment.showEmpty();
        } else {
            listener.fragment.showContent();
        }
        listener.fragment.setProgressVisible(false);
        // The footer is removed after the new rows are in place, and this also resets loadingMore
        // for the next scroll.
        listener.fragment.setLoadingMoreFooter(false);
        listener.fragment.setRefreshing(false);
    }
}
