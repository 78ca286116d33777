/*
 * Restores the posts screen after a failed list load. It clears the busy flag, makes sure
 * pagingEntity is not null, and rebinds the adapter unless a footer load was running. It then
 * shows the empty or content view, stops both spinners and reports the error.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.entity.PagingEntity;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class PostsConversationsErrorTask
    implements Runnable
{

    final PostsConversationsErrorListener listener;
    final com.android.volley.VolleyError error;

    PostsConversationsErrorTask(PostsConversationsErrorListener listener, com.android.volley.VolleyError error)
    {
        super();
        this.listener = listener;
        this.error = error;
    }

    public void run()
    {

        Logger.logMessage((new StringBuilder()).append(MyPostsFragment.TAG).append(".conversationsErrorListener()").toString());
        listener.fragment.busy = false;
        // A non-null paging object is needed here because the scroll listener reads
        // pagingEntity.getCount() on every scroll.
        if(listener.fragment.pagingEntity == null)
            listener.fragment.pagingEntity = new PagingEntity();
        // A failed next-page load leaves the items already shown untouched. Only a first-page
        // failure rebinds.
        if(!listener.fragment.loadingFooterShown)
            listener.fragment.bindAdapter();
        if(listener.fragment.conversations.isEmpty())
            listener.fragment.showEmpty();
        else
            listener.fragment.showContent();
        MyPostsFragment.setLoadingFooter(listener.fragment, false);
        listener.fragment.setRefreshing(false);
        ErrorHandler.handleError((AppCompatActivity)listener.fragment.getActivity(), error);


    }
}
