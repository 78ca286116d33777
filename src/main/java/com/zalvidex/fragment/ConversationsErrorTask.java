/*
 * Restores the comments screen after a failed list load. It clears the loading flag and makes sure
 * paging is not null. It rebinds the adapter unless a next-page footer load was running, then
 * shows either the empty or the content view. Finally it stops the footer and refresh spinners and
 * reports the error.
 */
package com.zalvidex.fragment;

import android.support.v7.app.AppCompatActivity;

import com.zalvidex.entity.PagingEntity;
import com.zalvidex.util.ErrorHandler;
import com.zalvidex.util.Logger;

class ConversationsErrorTask
    implements Runnable
{

    final ConversationsErrorListener2 listener;
    final com.android.volley.VolleyError error;

    ConversationsErrorTask(ConversationsErrorListener2 listener, com.android.volley.VolleyError error)
    {
        super();
        this.listener = listener;
        this.error = error;
    }

    public void run()
    {
        Logger.logMessage((new StringBuilder()).append(MyCommentsFragment.TAG).append(".conversationsErrorListener()").toString());
        listener.fragment.isLoading = false;
        // An empty paging object lets later reads of paging run without a null check.
        if(listener.fragment.paging == null)
            listener.fragment.paging = new PagingEntity();
        // Only a first-page load rebinds. A failed footer load leaves the items already shown in
        // place.
        if(!listener.fragment.footerVisible)
            listener.fragment.bindAdapter();
        if(listener.fragment.conversations.isEmpty())
            listener.fragment.showEmpty();
        else
            listener.fragment.showContent();
        MyCommentsFragment.setFooterLoading(listener.fragment, false);
        listener.fragment.setRefreshing(false);
        ErrorHandler.handleError((AppCompatActivity)listener.fragment.getActivity(), error);
    }
}
