/*
 * Runs on the UI thread after a post is hidden. It hides the menu progress indicator and removes
 * the stored conversation from the posts adapter.
 */
package com.zalvidex.fragment;

import com.zalvidex.util.Logger;

class HidePostResponseTask2
    implements Runnable
{

    final HidePostResponseListener2 listener;

    HidePostResponseTask2(HidePostResponseListener2 listener)
    {
        super();
        this.listener = listener;
    }

    public void run()
    {

        Logger.logMessage((new StringBuilder()).append(MyPostsFragment.TAG).append(".responseHidePost()").toString());
        listener.fragment.setMenuProgressVisible(false);
        listener.fragment.adapter.removeConversation(listener.detail);
    }
}
