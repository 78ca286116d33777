/*
 * Runs on the UI thread after a delete succeeds. It hides the menu progress indicator and removes
 * the stored conversation from the posts adapter.
 */
package com.zalvidex.fragment;

import com.zalvidex.util.Logger;

class PostsDeleteResponseTask
    implements Runnable
{

    final PostsDeleteResponseListener listener;

    PostsDeleteResponseTask(PostsDeleteResponseListener listener)
    {
        super();
        this.listener = listener;
    }

    public void run()
    {
        Logger.logMessage((new StringBuilder()).append(MyPostsFragment.TAG).append(".responseSendDelete()").toString());
        listener.fragment.setMenuProgressVisible(false);
        listener.fragment.adapter.removeConversation(listener.detail);
    }
}
