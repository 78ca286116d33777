/*
 * Runs on the UI thread after a block succeeds. It hides the menu progress indicator and removes
 * the first conversation whose URL equals the stored one.
 */
package com.zalvidex.fragment;

import com.zalvidex.entity.ConversationDetailEntity;
import com.zalvidex.util.Logger;

class BlockUserResponseTask
    implements Runnable
{

    final BlockUserResponseListener2 listener;

    BlockUserResponseTask(BlockUserResponseListener2 listener)
    {
        super();
        this.listener = listener;
    }

    public void run()
    {
        Logger.logMessage((new StringBuilder()).append(MyPostsFragment.TAG).append(".responseSendBlockUser()").toString());
        listener.fragment.setMenuProgressVisible(false);
        // The scan stops at the first match. If no conversation matches, nothing is removed and
        // only the progress indicator changes.
        for(int i = 0; i < listener.fragment.conversations.size(); i++)
            if(((ConversationDetailEntity)listener.fragment.conversations.get(i)).getConversationUrl().equals(listener.url))
            {
                listener.fragment.adapter.removeConversation((ConversationDetailEntity)listener.fragment.conversations.get(i));
                return;
            }

    }
}
