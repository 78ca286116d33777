/*
 * Applies a loaded page of conversations to the comments screen on the UI thread. A footer load
 * with content showing and an adapter present appends the page. Otherwise a fresh load replaces
 * the list, or a footer load extends it, and the adapter is created or refreshed. Then it picks
 * the empty or content view and stops both spinners.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.ConversationListEntity;
import com.zalvidex.util.Logger;
import com.zalvidex.view.ViewState;

class ConversationsTask
    implements Runnable
{

    final ConversationsListener listener;
    final ConversationListEntity entity;

    ConversationsTask(ConversationsListener listener, ConversationListEntity entity)
    {
        super();
        this.listener = listener;
        this.entity = entity;
    }

    public void run()
    {
        Logger.logMessage((new StringBuilder()).append(MyCommentsFragment.TAG).append(".conversationsResponseListener()").toString());
        listener.fragment.isLoading = false;
        // This holds the size of this page, not a running total.
        listener.fragment.loadedCount = entity.getConversationList().size();
        listener.fragment.paging = entity.getPaging();
        if(listener.fragment.footerVisible && listener.fragment.state == ViewState.CONTENT && listener.fragment.adapter != null)
        {
            // The flag is true when the page size differs from the paging count. For example, 12
            // items against a count of 20 gives true, and 20 against 20 gives false.
            listener.fragment.adapter.appendItems(entity.getConversationList(), listener.fragment.loadedCount != listener.fragment.paging.getCount());
        } else
        {
            // If the footer is shown but the state is not CONTENT or there is no adapter, items
            // are added to the existing list instead of replacing it.
            if(!listener.fragment.footerVisible)
                listener.fragment.conversations.clear();
            listener.fragment.conversations.addAll(entity.getConversationList());
            if(listener.fragment.adapter == null)
                listener.fragment.bindAdapter();
            else
                listener.fragment.adapter.updateItems(listener.fragment.conversations, listener.fragment.footerItems, listener.fragment, listener.fragment.loadedCount != listener.fragment.paging.getCount());
        }
        if(listener.fragment.conversations.isEmpty())
            listener.fragment.showEmpty();
        else
            listener.fragment.showContent();
        MyCommentsFragment.setFooterLoading(listener.fragment, false);
        listener.fragment.setRefreshing(false);
    }
}
