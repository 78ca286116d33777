/*
 * Applies a loaded page of conversations to the posts screen on the UI thread. During a footer
 * load with content showing and an adapter present, the page is appended. Otherwise the list is
 * replaced or extended, and the adapter is built or refreshed. Empty or content view follows, then
 * both spinners stop.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.ConversationListEntity;
import com.zalvidex.util.Logger;
import com.zalvidex.view.ViewState;

class PostsConversationsTask
    implements Runnable
{

    final PostsConversationsListener listener;
    final ConversationListEntity entity;

    PostsConversationsTask(PostsConversationsListener listener, ConversationListEntity entity)
    {
        super();
        this.listener = listener;
        this.entity = entity;
    }

    public void run()
    {

        Logger.logMessage((new StringBuilder()).append(MyPostsFragment.TAG).append(".conversationsResponseListener()").toString());
        listener.fragment.busy = false;
        // Stores only this page's size. The scroll listener compares it with the paging count
        // before asking for more.
        listener.fragment.loadedCount = entity.getConversationList().size();
        listener.fragment.pagingEntity = entity.getPaging();
        if(listener.fragment.loadingFooterShown && listener.fragment.viewState == ViewState.CONTENT && listener.fragment.adapter != null)
        {
            // True when the page size differs from the count. For example, 8 items against a count
            // of 20 gives true.
            listener.fragment.adapter.appendItems(entity.getConversationList(), listener.fragment.loadedCount != listener.fragment.pagingEntity.getCount());
        } else
        {
            // A footer load that cannot append, because the view is not in content state or there
            // is no adapter, extends the list instead of clearing it.
            if(!listener.fragment.loadingFooterShown)
                listener.fragment.conversations.clear();
            listener.fragment.conversations.addAll(entity.getConversationList());
            if(listener.fragment.adapter == null)
                listener.fragment.bindAdapter();
            else
                listener.fragment.adapter.updateItems(listener.fragment.conversations, listener.fragment.items, listener.fragment, listener.fragment.loadedCount != listener.fragment.pagingEntity.getCount());
        }
        if(listener.fragment.conversations.isEmpty())
            listener.fragment.showEmpty();
        else
            listener.fragment.showContent();
        MyPostsFragment.setLoadingFooter(listener.fragment, false);
        listener.fragment.setRefreshing(false);
    }
}
